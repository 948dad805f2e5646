/*
 * Sends a file to a vendor-specific setter chosen by ROM brand and reports the result through a
 * Boolean callback, with a matching capability check. Xiaomi goes to MiuiSetSolbeDor, Huawei ROM
 * or brand to SolbeDorSetter, and every other device gets false.
 */
package solbedor

import android.content.Context
import callshow.common.util.solbedor.MiuiSetSolbeDor
import callshow.common.util.solbedor.SolbeDorSetter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RomUtils
import com.wk.callmodule.util.DeviceInfo

object SolbeDorHelper {

    fun setSolbeDor(context: Context, filePath: String, block: (isSuccess: Boolean) -> Unit) {
        // A missing file fails at once, before any vendor check.
        if (!FileUtils.isFileExists(filePath)) {
            block.invoke(false)
            return
        }
        if (RomUtils.isXiaomi()) {
            MiuiSetSolbeDor.updateRingtone(context, filePath, block)
        } else if (RomUtils.isHuawei() || DeviceInfo.isHuaweiBrand()) {
            SolbeDorSetter.setAsRingtone(context, filePath, block)
        } else {
            block.invoke(false)
        }
    }

    /**
     * 是否能设置视频铃声
     */
    fun isSupport(context: Context): Boolean {
        return if (RomUtils.isXiaomi()) {
            var isSupported = false
            // isSupported stays false unless this callback runs before queryRingtonePath returns,
            // because it is read right after.
            MiuiSetSolbeDor.queryRingtonePath(context) { supported, _ ->
                isSupported = supported
            }
            isSupported
        } else if (RomUtils.isHuawei() || DeviceInfo.isHuaweiBrand()) {
            // Any exception from this check counts as unsupported instead of propagating.
            try {
                SolbeDorSetter.isMiuiVersionSupported()
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }
}
