/*
 * A dialog with two buttons: one starts TutorialActivity from the given activity and closes the
 * dialog, the other only closes it.
 */
package com.wk.theme.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.wk.theme.R
import com.wk.theme.activity.TutorialActivity

/**
 * 小部件教程弹窗: 去看教程视频, 或关闭
 */
class WidgetVideoTutorialDialog(private val activity: Activity) : Dialog(activity) {

    init {
        // Must run before the lookups below, which find the two buttons in this content view.
        setContentView(R.layout.dialog_widget_video_tutorial)
        findViewById<View>(R.id.btn_tutorial_play).setOnClickListener {
            activity.startActivity(Intent(activity, TutorialActivity::class.java))
            dismiss()
        }
        findViewById<View>(R.id.btn_tutorial_close).setOnClickListener { dismiss() }
    }
}
