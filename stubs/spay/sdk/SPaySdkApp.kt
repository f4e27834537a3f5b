// Stands in for spay.sdk.SPaySdkApp (the SberPay SDK, not served on Maven Central), only as far as
// App needs it: initialize records the stage; no payment is possible through it.
package spay.sdk

import android.app.Application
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

    companion object {
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
