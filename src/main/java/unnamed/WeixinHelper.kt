/*
 * Drives WeChat login through the UMeng share SDK and syncs the resulting account data into the
 * app's stored user info. loginWithWeixin resolves an Activity from the given context, checks that
 * WeChat is installed and then requests platform info. WeixinLoginListener maps the SDK result map
 * into a WeixinLoginBean for the caller. The object holds one shared token field, set through
 * setWxAccessToken, which loadUserInfo later copies into the saved user record, the WechatAccount
 * login and the ad library, so the token needs to be set before loadUserInfo runs. SDK errors
 * reach the caller as a fixed message or as a cancel.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.network.response.IResponse
import com.tools.base.account.bean.QueryUserInfo
import com.tools.base.account.bean.UserInfoBean
import com.tools.base.account.bean.WeixinLoginBean
import com.tools.base.utils.LogUtils2
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.adcore.core.AdApplicationHolder
import com.xm.ark.base.utils.toast.ToastUtils

/**
 * 类说明：微信登录工具类，用于处理微信登录相关操作
 */
object WeixinHelper {

    /**
     * Token shared by the whole process through this singleton; it is null until setWxAccessToken
     * is called, and loadUserInfo copies whatever value it holds at that moment.
     */
    private var wxAccessToken: String? = null

    @JvmStatic
    fun loadUserInfo() {
        // Queries the current user's info from the server; the onFailure body is empty, so a
        // failed query changes nothing and logs nothing.
        UserInfoManager.queryUserInfo(object : IResponse<QueryUserInfo> {
            override fun onSuccess(data: QueryUserInfo?) {
                data?.run {
                    // Only a response with a non-empty WeChat openid counts as a bound WeChat
                    // account; otherwise nothing is saved.
                    if (!wxOpenid.isNullOrEmpty()) {
                        // Starts from the stored user if there is one, or else from a fresh
                        // UserInfoBean, so fields not set here keep their stored values.
                        val user = UserInfoManager.getUserInfo()
                                ?: UserInfoBean()
                        user.bindWeixinFlag = true
                        user.weixinName = data.nickname
                        user.headImgUrl = data.headImg
                        user.wxAccessToken = wxAccessToken
                        // user.userId comes from the stored record, or from a fresh bean's default
                        // when no user was stored.
                        WechatAccount.saveLogin(wxAccessToken, this.nickname, data.headImg, data.wxOpenid, data.wxUnionid, user.userId)
                        UserInfoManager.saveUserInfo(user)
                        // The token is pushed to the ad library only once that library reports it
                        // is initialized.
                        if (AdApplicationHolder.isInitialized()) {
                            AdApplicationHolder.setWxAccessToken(wxAccessToken)
                        }
                    }
                }
                // Logs the login state after every successful response, whether or not anything
                // was saved above.
                LogUtils2.log("登录状态", if (WechatAccount.isLoggedIn()) "是" else "否")

            }

            override fun onFailure(error: String?, errorMsg: String?) {
            }

        })
    }




    /**
     * 微信登出（取消授权）
     */
    private fun logoutWeixin(activity: Activity, callback: WeixinLoginCallback?) {
        // Revokes the SDK's WeChat authorization, and WeixinLogoutListener reports the outcome to
        // the callback.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, WeixinLogoutListener(callback))
    }

    /**
     * 获取微信用户信息
     */
    private fun fetchWeixinInfo(activity: Activity, callback: WeixinLoginCallback?) {
        // The SDK delivers the result of this request to WeixinLoginListener, which forwards it to
        // the callback.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, WeixinLoginListener(callback))
    }

    /**
     * 使用微信登录
     * 
     * @param context 上下文
     * @param callback 登录回调
     */
    @JvmStatic
    fun loginWithWeixin(context: Context?, callback: WeixinLoginCallback?) {
        if (context == null) return
        // Prefers the Activity behind the given context and falls back to the top activity; if
        // neither exists, login returns without ever calling the callback.
        var activity = ActivityUtils.getActivityByContext(context) ?: ActivityUtils.getTopActivity()
                ?: return

        // 检查微信是否安装
        if (!isWeixinInstalled(activity)) {
            // When WeChat is missing, the callback is not called either; the user only sees a
            // toast.
            ToastUtils.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show()
            return
        }

        // 执行登录
        fetchWeixinInfo(activity, callback)
    }
    
    /**
     * 设置微信授权_token
     */
    fun setWxAccessToken(token: String?) {
        wxAccessToken = token
    }

    /**
     * 获取微信授权_token
     */
    fun getWxAccessToken(): String? = wxAccessToken
    

    /**
     * 检查微信是否安装
     */
    fun isWeixinInstalled(context: Context?): Boolean {
        // With an Activity, the UMeng SDK check is used; any other context, including null, goes
        // to the check by the WeChat package name.
        return if (context != null && context is Activity) {
            UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)
        } else {
            com.xm.ark.base.utils.device.AppUtils.isAppInstall(context, "com.tencent.mm")
        }
    }
    
    /**
     * 微信登出监听器
     */
    private class WeixinLogoutListener(private val callback: WeixinLoginCallback?) : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {}

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // A completed revoke is reported as a success with a null bean.
            callback?.onSuccess(null)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            callback?.onError("授权失败")

        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            callback?.onCancel()
        }
    }
    
    /**
     * 微信登录监听器
     */
    private class WeixinLoginListener(private val callback: WeixinLoginCallback?) : UMAuthListener {

        override fun onStart(platform: SHARE_MEDIA) {}

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {

            callback?.let {
                // Copies the SDK result keys into the bean; any key missing from the map leaves
                // its field null.
                val loginBean = WeixinLoginBean().apply {
                    openid = data["openid"]
                    uid = data["uid"]
                    accessToken = data["accessToken"]
                    refreshToken = data["refreshToken"]
                    expiration = data["expiration"]
                    name = data["name"]
                    gender = data["gender"]
                    iconUrl = data["iconurl"]
                    city = data["city"]
                    prvinice = data["prvinice"]
                    country = data["country"]
                }
                it.onSuccess(loginBean)
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // Every SDK error is reported with the same message, and the Throwable is not passed
            // on.
            callback?.onError("授权失败")

        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            callback?.onCancel()
        }
    }
}
