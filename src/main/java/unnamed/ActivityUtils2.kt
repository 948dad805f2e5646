/*
 * Activity helpers that lay content out behind a transparent status bar, get an activity-scoped
 * ViewModel, run code only while the activity is neither finishing nor destroyed, and resolve a
 * color resource.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun Activity.setStatusBarStyle(fullscreen: Boolean) {
    // window is nullable, and when it is null nothing is changed.
    window?.apply {
        // 清除透明状态栏标志
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        if (fullscreen) {
            // Assigning systemUiVisibility replaces all earlier flags. Both branches draw behind
            // the status bar; fullscreen only leaves out the light-status-bar flag, so the icons
            // stay light and the bar stays visible.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        } else {
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or  // 布局扩展到状态栏区域
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR    // 浅色状态栏
            )
        }

        // 设置状态栏颜色为透明
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The color takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
        // translucent flag cleared, so both flag calls must come first.
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * 创建 AppCompatActivity 绑定的 ViewModel
 */
inline fun <reified VM : ViewModel> AppCompatActivity.obtainViewModel(): VM {
    // The provider is scoped to this activity's ViewModelStore, so repeated calls return the same
    // VM instance, and it survives configuration changes.
    val viewModelProvider = ViewModelProvider(this)
    return viewModelProvider[VM::class.java]
}

fun Activity.getActivityIfAlive(): Activity? {
    return if (!isDestroyed && !isFinishing) {
        this
    } else {
        null  // activity 已销毁或正在销毁，返回 null
    }
}

/**
 * Returns the activity whether or not block ran, so calls can be chained.
 */
inline fun Activity.runIfAlive(block: () -> Unit) = this.also {
    if (!isDestroyed && !isFinishing) {
        block()
    }
}

fun Activity.getColorCompat(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}
