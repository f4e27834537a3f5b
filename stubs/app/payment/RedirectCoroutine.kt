// Stand-in for the SberPay SDK's app.payment.RedirectCoroutine (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.RedirectActivity
import spay.sdk.SPaySdkApp

/**
 * RedirectLauncher2's coroutine for OrderScreenEffect.Redirect: the payer is sent to the bank's app
 * (where the payer signs in); the bank's answer comes back to RedirectActivity.
 */
internal class RedirectCoroutine(private val activity: RedirectActivity) : EffectBlock() {
    constructor(activity: RedirectActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke() {
        activity.packageManager.getLaunchIntentForPackage(SPaySdkApp.BANK_APP_PACKAGE)?.let(activity::startActivity)
    }
}
