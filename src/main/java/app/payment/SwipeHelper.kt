package app.payment

import spay.sdk.RedirectActivity

/** Handles an event of the flow's sheet swiped away (redirectObserveCoroutine): RedirectActivity closes. */
class SwipeHelper(private val activity: RedirectActivity) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (!activity.isFinishing) activity.finish()
    }
}
