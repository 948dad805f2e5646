/*
 * Shows a login prompt whose layout, placement and defaults depend on FlowState.isNatural()
 * combined with DeviceUtils flags. Tapping login with the checkbox ticked reports true to the
 * listener and closes. Tapping it unticked swaps the same dialog's content to a consent view. In
 * that view, agree reports true and closes, and disagree rebuilds the login view. Close reports
 * false from either view. Each swap calls setContentView and then rebinds every click listener,
 * because the new layout's views replace the old ones.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tools.base.R
import com.tools.base.utils.DeviceUtils
import com.tools.base.utils.LogUtils2
import com.xm.ark.support.functions.FunctionEntrance

/**
 * 微信登录
 */
class WechatLoginDialog(context: Activity) : Dialog(context, R.style.common_dialog_with_dim) {

  /**
   * Only the close, agree and login handlers invoke this, so a dismissal by any other route
   * delivers no result; while it is null, results are dropped.
   */
  private var dismissListener: ((Boolean) -> Unit)? = null

  /**
   * The same natural-flow test is repeated throughout to pick gravity, animation and which icons
   * are hidden, so it must stay in step with these layouts.
   */
  private fun chooseLayout(): Int =
    if (FlowState.isNatural() && !DeviceUtils.isNatureStyleDisabled()) {
      R.layout.dialog_wechat_login_nature
    } else {
      R.layout.dialog_wechat_login
    }

  /** 绑定关闭、协议与隐私点击（复用于多个布局） */
  private fun bindCommonClicks() {
    // Every layout passed to setContentView here must contain these ids, since the listeners are
    // looked up right after each content swap.
    findViewById<View>(R.id.iv_close).setOnClickListener { onCloseClick(it) }
    findViewById<View>(R.id.tv_protocol).setOnClickListener { onAgreementClick(it) }
    findViewById<View>(R.id.tv_privacy).setOnClickListener { onPolicyClick(it) }
  }

  @SensorsDataInstrumented
  private fun onDisagreeClick(v: View) {
    LogUtils2.trackClick("同意用户隐私协议","不同意")
    if (DeviceUtils.isCenteredDialogApp() ||DeviceUtils.isCenteredPopupApp() ) {
      applyGravity(Gravity.CENTER)
    } else {
      applyGravity(Gravity.BOTTOM)
    }
    // setupLoginView sets gravity again from the natural-flow test, so that choice is what the
    // window ends up with.
    setContentView(chooseLayout())
    setupLoginView()
    // Each handler calls this last, after its own work, so it still runs after dismiss().
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  @SensorsDataInstrumented
  private fun onPolicyClick(v: View) {
    FunctionEntrance.launchPolicyPage(context)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  @SensorsDataInstrumented
  private fun onAgreementClick(v: View) {
    FunctionEntrance.launchAgreementPage(context)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  /**
   * Bottom placement gets the bottomShow animation; every other gravity clears the window
   * animation with 0.
   */
  private fun applyGravity(g: Int) {
    window?.let {
      val wlp = it.attributes
      window?.attributes = wlp
      wlp.gravity = g
      if (g == Gravity.BOTTOM) {
        it.setWindowAnimations(R.style.bottomShow)
      } else {
        it.setWindowAnimations(0)
      }
    }
  }

  @SensorsDataInstrumented
  private fun onAgreeClick(v: View) {
    LogUtils2.trackClick("同意用户隐私协议","同意")
    // The listener runs before dismiss(), while the dialog is still showing.
    dismissListener?.invoke(true)
    dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  @SensorsDataInstrumented
  private fun onLoginClick(cb: CheckBox, v: View) {
    // The checkbox alone decides whether login proceeds; when it is unticked, the dialog stays
    // open and shows the consent view.
    if (cb.isChecked) {
      LogUtils2.trackClick("登录","微信登录")
      LogUtils2.trackClick("登录","勾选同意协议")
      dismissListener?.invoke(true)
      dismiss()
    } else {
      showPrivacyView()
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  @SensorsDataInstrumented
  private fun onCloseClick(v: View) {
    LogUtils2.trackClick("登录", "关闭")
    dismissListener?.invoke(false)
    dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  fun setDismissListener(l: (Boolean) -> Unit) {
    dismissListener = l
  }

  private fun setupLoginView() {
    val cb = findViewById<CheckBox>(R.id.checkbox)
    // Natural flow starts unticked, so its first login tap leads to the consent view; other flows
    // start ticked.
    cb.isChecked = !FlowState.isNatural() // 非自然量默认勾选

    // Binds the checkbox from the current layout; rerunning setupLoginView after a swap rebinds it
    // to the new instance.
    findViewById<View>(R.id.ll_login).setOnClickListener {
      onLoginClick(cb, it)
    }

    // 自然量样式下隐藏 IP 图标
    if (FlowState.isNatural() && !DeviceUtils.isNatureStyleDisabled()) {
      findViewById<View>(R.id.ip_icon).visibility = View.GONE
    }

    // Width fills the screen and height wraps, except under the full-screen or full-height flags,
    // where it fills; placement follows the same test as chooseLayout.
    window?.let {
      val wlp = it.attributes
      wlp.width = WindowManager.LayoutParams.MATCH_PARENT
      wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
      if (DeviceUtils.isFullScreenDialogApp() || DeviceUtils.isFullHeightDialogApp()) {
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
      }
      if (FlowState.isNatural() && !DeviceUtils.isNatureStyleDisabled()) {
        wlp.gravity = Gravity.CENTER
        it.setWindowAnimations(0)
      } else {
        wlp.gravity = Gravity.BOTTOM
        it.setWindowAnimations(R.style.bottomShow)
      }
      window?.attributes = wlp
    }

    bindCommonClicks()
  }

  /**
   * Replaces the login content with the consent view.
   */
  private fun showPrivacyView() {
    LogUtils2.trackShow("同意用户隐私协议")

    val privacyLayout = if (FlowState.isNatural() && !DeviceUtils.isNatureStyleDisabled()) {
      R.layout.dialog_wechat_login_privacy_nature
    } else {
      R.layout.dialog_wechat_login_privacy
    }

    // Centers the dialog under these three flags; otherwise the gravity the login view set is
    // kept.
    if (DeviceUtils.isCenteredDialogApp() ||DeviceUtils.isCenteredPopupApp()||DeviceUtils.isFullScreenDialogApp()) {
      applyGravity(Gravity.CENTER)
    }

    setContentView(privacyLayout)

    // Sets the same width and height rule as the login view; gravity is left as it was.
    window?.let {
      val wlp = it.attributes
      wlp.width = WindowManager.LayoutParams.MATCH_PARENT
      wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
      if (DeviceUtils.isFullScreenDialogApp() || DeviceUtils.isFullHeightDialogApp()) {
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
      }
      window?.attributes = wlp
    }

    findViewById<View>(R.id.tv_disagree).setOnClickListener { onDisagreeClick(it) }
    findViewById<View>(R.id.tv_agree).setOnClickListener { onAgreeClick(it) }

    // The title is built from the app name, read each time this view is shown.
    findViewById<TextView>(R.id.tv_title).text = "请同意${AppUtils.getAppName()}"

    // The natural-style consent view hides its image, matching the hidden icon in the login view.
    if (FlowState.isNatural() && !DeviceUtils.isNatureStyleDisabled()) {
      findViewById<View>(R.id.image).visibility = View.GONE
    }

    bindCommonClicks()
  }

  /**
   * setContentView must come before setupLoginView, because that method looks up views by id in
   * the current layout.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(chooseLayout())
    LogUtils2.trackShow("登录")
    setupLoginView()
    // Reapplies the same size, gravity and animation rules that setupLoginView has just set.
    window?.let {
      val wlp = it.attributes
      wlp.width = WindowManager.LayoutParams.MATCH_PARENT
      wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
      if (DeviceUtils.isFullScreenDialogApp() || DeviceUtils.isFullHeightDialogApp() ) {
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
      }
      if (FlowState.isNatural() && !DeviceUtils.isNatureStyleDisabled()) {
        wlp.gravity = Gravity.CENTER
        it.setWindowAnimations(0)
      } else {
        wlp.gravity = Gravity.BOTTOM
        it.setWindowAnimations(R.style.bottomShow)
      }
      window?.attributes = wlp
    }
  }
}
