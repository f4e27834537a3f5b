// Stand-in for the SberPay SDK's app.payment.SwipeHelper (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.RedirectActivity

/** Handles an event of the flow's sheet swiped away (redirectObserveCoroutine): RedirectActivity closes. */
class SwipeHelper(private val activity: RedirectActivity) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (!activity.isFinishing) activity.finish()
    }
}
