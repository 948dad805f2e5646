/*
 * Settings screen that shows the combined size of the Glide photo cache and the StoragePaths data
 * directory, lets the user clear both, toggles two flags kept in MmkvConfigStore, and logs out
 * through AdApplicationHolder. setupContent sets each switch from the stored flags and makes this
 * activity the click listener for every item and the back button, so onClick routes all taps by
 * view id. Size counting and deletion run in coroutines on the IO dispatcher, and the formatted
 * total is then posted to itemCleanCache on the Main dispatcher.
 */
package com.wk.callmodule.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.utils.DebugLog
import com.bumptech.glide.Glide
import com.wk.callmodule.R
import com.wk.callmodule.databinding.ActivitySettingCommonBinding
import com.wk.callmodule.simple.base.SimpleActivity
import com.wk.callmodule.ui.dialog.CheckCloseCallShowDialog
import com.wk.callmodule.util.MmkvConfigStore
import com.wk.callmodule.util.SystemUtil
import com.wp.host.StringDecoder
import com.xm.ark.adcore.core.AdApplicationHolder

import unnamed.setStatusBarStyle
import unnamed.FileUtils2
import unnamed.StoragePaths

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置通用Activity
 */
class SettingCommonActivity : SimpleActivity<ActivitySettingCommonBinding>(R.layout.activity_setting_common), View.OnClickListener {

    /**
     * Binary unit thresholds that formatSizeParts uses both to pick the unit label and as the
     * divisor for the value.
     */
    val kiloUnit = 1024L
    val megaUnit = 1024L * 1024
    val gigaUnit = 1024L * 1024 * 1024

    /**
     * Entry point for this screen; it starts the background cache count before the switches are
     * bound, so the size label fills in later on its own.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        setStatusBarStyle(true)

        initToolbar()
        loadCacheCount()

        // The call-show switch starts from isDisabledByDefault, while onClick writes that choice
        // back with setFlagB.
        val isCallFlashOpen = MmkvConfigStore.isDisabledByDefault()
        binding.itemCallShow.isChecked =isCallFlashOpen
        binding.itemCallShow.setOnClickListener(this)

        binding.itemCleanCache.setOnClickListener(this)
        binding.itemLogoutAccount.setOnClickListener(this)
        binding.itemSwitchSetting.isChecked =MmkvConfigStore.isFlagKeyJ()
        binding.itemSwitchSetting.setOnClickListener(this)
    }

    private fun initToolbar() {
        binding.titleBar.setTitle(StringDecoder.decryptLabel(""))
        binding.titleBar.setTextColor(Color.WHITE)
        binding.titleBar.setBackButtonOnClickListener(this)
    }

    private fun loadCacheCount() {
        initCacheCount()
    }

    /**
     * Adds up both directories off the main thread, then switches back to Main, because the
     * binding's views may only be touched there.
     */
    private fun initCacheCount() {
        launch(Dispatchers.IO) {
            // the path is "null" when Glide has no cache directory
            val externalCachePath = Glide.getPhotoCacheDir(this@SettingCommonActivity)?.absolutePath.toString()
            val path = StoragePaths.getDataDir()
            // A directory that is missing adds 0, so the total can be the size of just one of the
            // two locations.
            val cacheSize = computeFileSize(externalCachePath) + computeFileSize(path)
            val cacheFormatSize = formatSize(cacheSize)

            withContext(Dispatchers.Main) {
                binding.itemCleanCache.setContent(cacheFormatSize)
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.item_call_show) {
            // Reads the switch state after the tap, so true means the user has just turned the
            // feature on.
            val isChecked = binding.itemCallShow.isSwitchOn()
            if (isChecked){
                // Turning the feature on is stored only if SystemUtil.checkThenRun runs its block;
                // the flag is not written here directly.
                launch(Dispatchers.Default) {
                   SystemUtil.checkThenRun(this@SettingCommonActivity){
                       MmkvConfigStore.setFlagB(isChecked)
                       ToastUtils.showLong(StringDecoder.decryptLabel(""))
                   }
                }
            }else{
                // Turning the feature off needs confirmation: the flag is stored only from
                // btnConfirm, and cancelling only closes the dialog and leaves the store as it
                // was.
                val dialog = CheckCloseCallShowDialog(this)
                val dialogBinding = dialog.dialogBinding()
                dialogBinding.btnConfirm.setOnClickListener {
                    dialog.dismiss()
                    MmkvConfigStore.setFlagB(isChecked)
                    ToastUtils.showLong(StringDecoder.decryptLabel(""))
                }
                dialogBinding.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        } else if (id == R.id.item_clean_cache) {
            AlertDialog.Builder(this)
                .setMessage(StringDecoder.decryptLabel(""))
                .setPositiveButton(StringDecoder.decryptLabel("")) { dialog, which ->
                    dialog.dismiss()
                    clearCache()
                }
                .setNegativeButton(StringDecoder.decryptLabel("")) { dialog, which -> dialog.dismiss() }
                .create()
                .show()
        } else if (id == R.id.item_logout_account) {
            AdApplicationHolder.logoutAccount(this);
        }
    }

    /**
     * Clears Glide's disk cache and deletes the data directory, then counts both locations again
     * so the label shows what is left; any exception is logged and printed, and the label is then
     * not updated.
     */
    private fun clearCache() {
        launch(Dispatchers.IO) {
            try {
                val externalCachePath = getCachePath(this@SettingCommonActivity)
                clearGlideCache(this@SettingCommonActivity)
                val filePath = StoragePaths.getDataDir()
                FileUtils2.deleteFile(filePath)

                val externalSize = computeFileSize(externalCachePath)
                val fileSize = computeFileSize(filePath)

                val cacheFormatSize = formatSize(externalSize + fileSize)

                withContext(Dispatchers.Main) {
                    binding.itemCleanCache.setContent(cacheFormatSize)
                }
            } catch (ex: java.lang.Exception) {
                DebugLog.logKeyValueSilently(StringDecoder.decryptLabel(""),StringDecoder.decryptLabel(""))
                ex.printStackTrace()
            }
        }
    }

    private fun formatSize(cacheSize: Long): String {
        val formatSizeParts = formatSizeParts(cacheSize, 1)
        return if (formatSizeParts.size == 2) {
            "${formatSizeParts[0]}${formatSizeParts[1]}"
        } else {
            ""
        }
    }

    /**
     * Returns a two-element array of number and unit label; for example, 1536 bytes is at least
     * kiloUnit but below megaUnit, so 1536/1024 = 1.5, which is not whole and is rounded to scale
     * 1 as "1.5", while 2048 gives 2.0 and prints as "2".
     */
    private fun formatSizeParts(fileS: Long, scale: Int): Array<String> {
        val sizeUnits = arrayOf("", "")
        var format: BigDecimal
        if (fileS < kiloUnit) {
            sizeUnits[1] = StringDecoder.decryptLabel("")
            format = BigDecimal(fileS.toDouble())
        } else if (fileS < megaUnit) {
            sizeUnits[1] = StringDecoder.decryptLabel("")
            format = BigDecimal(fileS.toDouble() / kiloUnit)
        } else if (fileS < gigaUnit) {
            sizeUnits[1] = StringDecoder.decryptLabel("")
            format = BigDecimal(fileS.toDouble() / megaUnit)
        } else {
            sizeUnits[1] = StringDecoder.decryptLabel("")
            format = BigDecimal(fileS.toDouble() / gigaUnit)
        }

        // Whole values drop the fractional part, so 500 bytes shows as "500" and not "500.0".
        if (format.toDouble() % 1 == 0.0) {
            sizeUnits[0] = format.toFloat().toLong().toString()
        } else {
            // HALF_UP at scale 1 turns 1.25 into "1.3"; the result goes through Float before it
            // becomes a string.
            sizeUnits[0] = format.setScale(scale, RoundingMode.HALF_UP).toFloat().toString()
        }
        return sizeUnits
    }

    /**
     * Walks the tree depth-first and sums the length of each regular file; a path that does not
     * exist counts as 0.
     */
    private fun computeFileSize(path: String): Long {
        var size = 0L
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                for (f in file.listFiles()) {
                    size += computeFileSize(f.absolutePath)
                }
            } else {
                size += file.length()
            }
        }

        return size
    }

    private fun clearGlideCache(context: Context) {
        Glide.get(context).clearDiskCache()
    }

    /**
     * Gives the string "null" when Glide returns no cache directory, matching the path that
     * initCacheCount builds.
     */
    private fun getCachePath(context: Context): String {
        return Glide.getPhotoCacheDir(context)?.absolutePath.toString()
    }

}
