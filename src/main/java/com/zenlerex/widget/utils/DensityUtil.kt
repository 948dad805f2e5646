package com.zenlerex.widget.utils

/**
 * Rounding works as an example: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
 */
class DensityUtil {

    /** 密度关联工具   */
    companion object DensityConverter {

        /** 获取当前机型参考值  */
        private val densityProvider: () -> Float = { ScreenUtil.density } //核心的生产者函数

        /**
         * This is read on every access and never cached, so a change in display density is picked
         * up.
         */
        private val density: Float
            get() = densityProvider()

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        fun dp2px(dpValue: Float): Int {
            // Adding 0.5 before truncating rounds to nearest for non-negative input. For example,
            // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
            return (dpValue * density + 0.5f).toInt()
        }

        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
         */
        fun px2dp(pxValue: Float): Int {
            return (pxValue / density + 0.5f).toInt()
        }

        /**
         * 根据手机的字体缩放从 sp 的单位 转成为 px(像素)
         */
        fun sp2px(spValue: Float): Float {
            val fontScale = ScreenUtil.displayMetrics2.scaledDensity
            return (spValue * fontScale + 0.5f)
        }
    }

}
