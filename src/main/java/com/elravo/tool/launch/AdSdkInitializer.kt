/*
 * Configures and starts the ad SDK. It stores a value chosen by the debug flag, optionally enables
 * SDK debug mode, and wraps the privacy listener. It then runs preInit for a debug component or
 * full init otherwise.
 */
package com.elravo.tool.launch

import android.app.Application
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.NetworkChecker
import com.rn.io.utils.IoUtils
import com.wp.host.StringDecoder
import com.xm.ark.adcore.core.AdApplicationHolder
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.base.utils.log.LogUtils
import unnamed.AppContextHelper

object AdSdkInitializer {

    fun initAdSdk(application: Application?, isDebugComponent: Boolean, config: SceneAdParams) {
        IoUtils.putString(
            if (isDebugComponent) StringDecoder.decryptLabel("") else StringDecoder.decryptLabel(
                ""
            ), StringDecoder.decryptLabel("")
        )
        if (NetworkChecker.isEnabled()) {
            AdApplicationHolder.enableDebug(AppContextHelper.toAppContext(application))
        }
        // The wrapping must happen before init or preInit, so the SDK receives the wrapper that
        // resets flow state.
        config.setPrivacyPolicyListener(PrivacyAgreementListener(config.getPrivacyPolicyListener()))
        if (isDebugComponent) {
            AdApplicationHolder.preInit(application, config)
        } else {
            AdApplicationHolder.init(application, config)
        }
        // SDK logging follows DebugLog, separately from the NetworkChecker gate above.
        LogUtils.setDebug(DebugLog.isEnabled())
    }
}
