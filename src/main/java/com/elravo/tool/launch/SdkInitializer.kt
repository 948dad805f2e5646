/*
 * Forwards app creation to the AppStartup singleton, passing the application unchanged.
 */
package com.elravo.tool.launch

import android.app.Application
import unnamed.AppStartup

object SdkInitializer {

    fun initSdk(application: Application?) {
        AppStartup.getInstance().onAppCreate(application)
    }
}
