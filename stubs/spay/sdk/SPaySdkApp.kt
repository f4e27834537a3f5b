// Stands in for spay.sdk.SPaySdkApp (the SberPay SDK, not served on Maven Central), only as far as
// App and BasePaymentMethodsFragment need it: initialize records the stage; no payment is possible through it.
package spay.sdk

import android.app.Application
import android.content.Context
import spay.sdk.api.SPayStage

class SPaySdkApp private constructor() {

    var stage: SPayStage? = null
        private set

    var enableBnpl: Boolean = false
        private set

    fun initialize(application: Application, enableBnpl: Boolean, stage: SPayStage) {
        this.enableBnpl = enableBnpl
        this.stage = stage
    }

    /** No SberPay app or SDK session here: always not ready, so the SberPay button stays hidden. */
    fun isReadyForSPaySdk(context: Context): Boolean = false

    companion object {
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
