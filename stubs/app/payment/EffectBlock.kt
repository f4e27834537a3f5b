// Stand-in for the SberPay SDK's app.payment.EffectBlock (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * One request of an effect handler, run by the handler's withContext: the handler passes it as the
 * coroutine block, and the block runs invoke().
 */
abstract class EffectBlock : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend operator fun invoke()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)
}

/** The no-internet state whose retry button runs the failed request again. */
fun NoInternetConnectionError(onRetry: suspend () -> Unit): PayFlowState =
    PayFlowState.NoInternetConnectionError { completion: Continuation<Unit> ->
        onRetry.startCoroutineUninterceptedOrReturn(completion)
    }
