package app.payment

import android.app.Application
import spay.sdk.SPaySdkApp

suspend fun sPaySdkConfigCoroutine(sPaySdkApp: SPaySdkApp, applicationContext: Application) {

    // A fresh config overwrites the saved copy; on null the last saved one is used.
    var currentConfig = sPaySdkApp.requestConfig(applicationContext)
    if (currentConfig != null) {
        sPaySdkApp.saveConfigToSharedPreferences(
            applicationContext,
            currentConfig,
        )
    } else {
        currentConfig = sPaySdkApp.getConfigFromSharedPreferences(applicationContext)
    }

    sPaySdkApp.config = currentConfig

    sPaySdkApp.initDynatrace(applicationContext)

    // Skipped when neither request nor preferences yield a config.
    sPaySdkApp.config?.let { sPaySdkApp.processConfig(it, applicationContext) }
}
