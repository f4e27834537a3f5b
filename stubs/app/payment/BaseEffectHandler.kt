// Stand-in for the SberPay SDK's app.payment.BaseEffectHandler (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A use case of the SDK's flow: runs one request on the given dispatcher and hands the result to
 * the reducer. Subclasses implement one of the entry points (each under its own name); a call to
 * any of them reaches the one the subclass implements.
 */
abstract class BaseEffectHandler<T> {
    open suspend fun execute(params: T, dispatcher: CoroutineDispatcher) = runImplemented(params, dispatcher)

    open suspend fun handleEffect(params: T, dispatcher: CoroutineDispatcher) = runImplemented(params, dispatcher)

    open suspend fun handle(params: T, dispatcher: CoroutineDispatcher) = runImplemented(params, dispatcher)

    open suspend fun process(params: T, dispatcher: CoroutineDispatcher) = runImplemented(params, dispatcher)

    open suspend fun invoke(params: T, dispatcher: CoroutineDispatcher) = runImplemented(params, dispatcher)

    /** Runs the request again (the retry button of a no-internet state). */
    open suspend fun retry(params: T, dispatcher: CoroutineDispatcher) = runImplemented(params, dispatcher)

    /** The entry point the subclass implements; none (a handler with nothing to run) does nothing. */
    private suspend fun runImplemented(params: T, dispatcher: CoroutineDispatcher) {
        val entry = ENTRY_POINTS.firstNotNullOfOrNull { name ->
            runCatching {
                javaClass.getMethod(name, Any::class.java, CoroutineDispatcher::class.java, Continuation::class.java)
            }.getOrNull()?.takeIf { it.declaringClass != BaseEffectHandler::class.java }
        } ?: return
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> entry.invoke(this, params, dispatcher, continuation) }
    }

    private companion object {
        val ENTRY_POINTS = listOf("execute", "handleEffect", "handle", "process", "invoke")
    }
}
