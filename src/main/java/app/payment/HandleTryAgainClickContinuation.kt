/*
 * Invokes the view model's stored action as a no-argument suspend lambda, if one is present.
 */
package app.payment

internal class HandleTryAgainClickContinuation(
    private val fragment: NoInternetConnectionFragmentViewModel,
) {

    suspend fun run() {
        fragment.suspendAction?.action?.let { (it as suspend () -> Unit).invoke() }
    }
}
