/*
 * A DialogFragment whose whole view is one TextView built in code and pinned to the top of the
 * window. The message is stored in arguments under the PermissionRequester.messageTemplate key:
 * onCreateView reads it from there, and updateMessage writes it there and into the live view.
 */
package com.wk.callmodule.ui.permission

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.wk.callmodule.R

/**
 * 申请权限时顶部的说明，消息来自 arguments（PermissionRequester.messageTemplate）
 */
class PermissionTipsDialog : DialogFragment() {

    private var messageView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, hence onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialog_center)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            setBackgroundResource(R.drawable.callshow_dialog_bg)
            setTextColor(0xFFFFFFFF.toInt())
            // This converts 16dp to pixels; at density 3.0 it gives 48.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = arguments?.getString(PermissionRequester.messageTemplate)
            messageView = this
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.TOP)
    }

    fun updateMessage(message: String) {
        // Keeping the text in arguments lets a later onCreateView show the newest message; before
        // the view exists messageView is null, and ?. skips the live update.
        arguments = (arguments ?: Bundle()).apply { putString(PermissionRequester.messageTemplate, message) }
        messageView?.text = message
    }
}
