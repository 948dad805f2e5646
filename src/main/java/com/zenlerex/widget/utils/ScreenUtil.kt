/*
 * Reads screen measurements from three sources. Density comes from the system resources and is
 * used by DensityUtil's conversions. Usable width and height come from the given context's
 * resources. The full physical size, including system bars, comes from the display's real metrics.
 * getScreenSize calls getRealMetrics directly on API 17 and above, and by reflection below that.
 */
package com.zenlerex.widget.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Pair
import android.view.WindowManager
import com.blankj.utilcode.util.Utils

@Suppress("unused")
class ScreenUtil {

    /**
     * 获取屏幕的信息
     */
    companion object ScreenInfo {

        /**
         * Re-read from Resources.getSystem() on every access rather than cached.
         */
        val density: Float
            get() = Resources.getSystem().displayMetrics.density

        val displayMetrics2: DisplayMetrics
            get() = Resources.getSystem().displayMetrics

        /**
         * 获取屏幕高度
         */
        fun getScreenHeight(context: Context): Int {
            // Comes from the context's resources, so it can be smaller than the real-display
            // height from getScreenSize.
            return context.resources.displayMetrics.heightPixels
        }

        /**
         * 获取屏幕宽度
         */
        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * 获取屏幕尺寸,单位是像素
         *
         * 包含虚拟按钮高度
         */
        fun getScreenSize(context: Context): Pair<Int, Int> {
            var width = 0
            var height = 0
            val displayMetrics = DisplayMetrics()

            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // Below API 17 the method is reached by reflection. If that fails, finally still
            // copies the untouched metrics, so the result is (0, 0).
            if (Build.VERSION.SDK_INT >= 17) {
                windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels
            } else {
                val defaultDisplay = windowManager.defaultDisplay
                try {
                    val method = Class.forName("android.view.Display").getMethod(
                        "getRealMetrics", DisplayMetrics::class.java
                    )
                    method.invoke(defaultDisplay, displayMetrics)
                } catch (e: Exception) {
                    // 反射调用失败时忽略
                } finally {
                    width = displayMetrics.widthPixels
                    height = displayMetrics.heightPixels
                }
            }

            return Pair(width, height)
        }

        /**
         * 获取xml中配置的尺寸
         */
        fun getDimenPixelOffset(id: Int): Int {
            // getDimensionPixelOffset truncates, e.g. 10.6px gives 10.
            return Utils.getApp().resources.getDimensionPixelOffset(id)
        }
    }

}
