// Stand-in for the SberPay SDK's spay.sdk.SdkHolder (not served): the SDK's copied internals need it to compile.
package spay.sdk

import app.payment.AppComponent
import spay.sdk.api.PaymentTokenResult

/**
 * The SDK's component holder: the flow's screens take their view model factories from the
 * component kept here (set when a payment flow starts, dropped when it ends), and the merchant's
 * callback receives the flow's PaymentTokenResult.
 */
object SdkHolder {
    @JvmField
    var instance: AppComponent? = null

    @JvmField
    var callback: ((PaymentTokenResult) -> Unit)? = null

    @JvmStatic
    val component: AppComponent?
        get() = instance

    /** The same component, under the name some screens read it by. */
    object Storage {
        @JvmStatic
        val instance: AppComponent?
            get() = SdkHolder.instance
    }

    /** The same component, under the name some screens read it by. */
    object Injector {
        @JvmStatic
        val instance: AppComponent?
            get() = SdkHolder.instance
    }
}
