package app.payment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A use case of the SDK's flow: runs one request on the given dispatcher and hands the result to
 * the reducer. Subclasses implement one of the entry points (their own name for it); a call to
 * execute reaches whichever one they implement.
 */
abstract class BaseEffectHandler<T> {
    open suspend fun execute(params: T, dispatcher: CoroutineDispatcher) = handleEffect(params, dispatcher)

    open suspend fun handleEffect(params: T, dispatcher: CoroutineDispatcher) = handle(params, dispatcher)

    open suspend fun handle(params: T, dispatcher: CoroutineDispatcher) = process(params, dispatcher)

    open suspend fun process(params: T, dispatcher: CoroutineDispatcher) = invoke(params, dispatcher)

    open suspend fun invoke(params: T, dispatcher: CoroutineDispatcher) {}

    /** Runs the request again (the retry button of a no-internet state). */
    open suspend fun retry(params: T, dispatcher: CoroutineDispatcher) = execute(params, dispatcher)
}
