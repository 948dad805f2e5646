/*
 * Restyles an inherited wallpaper-watch screen without changing its flow. start() opens this
 * screen with a wallpaper id in the intent, initViews() runs the parent setup first and then swaps
 * icons and colors and hides the extra layout, and updateTab() redraws the three tabs for a
 * selected position. findViewCached() keeps found views in a map keyed by resource id, and
 * clearViewCache() empties it so the next lookups query the view hierarchy again.
 */
package com.quavafen.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.setShapeBackground
import com.depriv.comme.R
import com.wk.wallpaper.databinding.ActivityCommonWallpaperWatchBinding
import com.wk.wallpaper.realpage.mine.newmine.activity.MineWallpaperWatchActivity
import com.wp.host.StringDecoder

/**
 * Only overrides styling and view lookup; any state the parent keeps in mBinding is shared as is.
 */
class FakeMineWallpaperWatchActivity : MineWallpaperWatchActivity() {

    companion object {
        /**
         * The extra key comes from StringDecoder.decryptLabel, so whatever reads the wallpaper id
         * must resolve the same key or it will find nothing under it.
         */
        fun start(context: Context, wallpaperId: String) {
            val intent = Intent(context, FakeMineWallpaperWatchActivity::class.java).apply {
                putExtra(StringDecoder.decryptLabel(""), wallpaperId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * All three marks and backgrounds are cleared before any styling, so nothing from the previous
     * selection remains whichever tab was active before.
     */
    override fun updateTab(position: Int) {
        mBinding.tabFirstMark.visibility = View.GONE
        mBinding.tabSecondMark.visibility = View.GONE
        mBinding.tabThirdMark.visibility = View.GONE
        // 清除所有按钮的背景
        mBinding.tabFirst.background = null
        mBinding.tabSecond.background = null
        mBinding.tabThird.background = null
        // A position outside 0 to 2 matches no branch, leaving every tab without a mark or
        // background and with its text color unchanged from the last call.
        when (position) {
            // Each branch styles the selected tab first and then the other two; for position 0
            // that is tabFirst, then tabSecond and tabThird.
            0 -> {
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // color it can parse, so each decoded value here must be a valid color string.
                mBinding.tvTabFirst.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tvTabSecond.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tvTabThird.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tabFirst.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                )
                mBinding.tabSecond.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("")
                )
                mBinding.tabThird.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("")
                )
            }
            // Position 1 styles tabSecond first, then tabFirst and tabThird.
            1 -> {
                mBinding.tvTabFirst.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tvTabSecond.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tvTabThird.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tabSecond.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                )
                mBinding.tabFirst.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("")
                )
                mBinding.tabThird.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                )
            }
            // Position 2 styles tabThird first, then tabFirst and tabSecond.
            2 -> {
                mBinding.tvTabFirst.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tvTabSecond.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tvTabThird.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
                mBinding.tabThird.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                )
                mBinding.tabFirst.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("")
                )
                mBinding.tabSecond.setShapeBackground(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("")
                )
            }
        }
    }

    /**
     * super.initViews() runs first, so each setting below is applied over whatever the parent sets
     * on the same views.
     */
    override fun initViews() {
        super.initViews()
        with(mBinding) {
            ivBack.setImageResource(R.drawable.ic_sys_back_nature)
            ivEmpty.setImageResource(R.drawable.img_no_record_starfish)
            // The empty-state text is cleared, so only the image is shown when there is nothing to
            // list.
            tvEmpty.text = ""
            tvEmpty.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
            rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decryptLabel("")))
            tvTitle.setTextColor(Color.parseColor(StringDecoder.decryptLabel("")))
            // Removing the title bar background lets the rootLayout color set just above show
            // through behind it.
            titleBar.background = null
            extraLayout.gone()
        }
    }

    /**
     * Holds strong references to every view it has found until clearViewCache() is called.
     */
    val viewCache = mutableMapOf<Int, View>()
    override fun findViewCached(resId: Int): View? {
        // The return inside the lambda leaves findViewCached itself, so a missing id returns null
        // and is not stored; that id is looked up again on every call, while found views are
        // stored once and reused.
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    /**
     * A view that is replaced in the layout keeps being returned from the cache until this runs.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }
}
