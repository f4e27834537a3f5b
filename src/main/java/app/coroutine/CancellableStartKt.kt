package app.coroutine

import dm.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Starts coroutine *cancellably* with this callback. The first resumption goes through the
 * interceptor of the [completion] context.
 *
 * @param receiver the receiver to call `this` callback with.
 * @param completion the completion continuation that represents the rest of the code after this suspending call.
 * @param onCancellation optional parameter that specifies the cancel handler for
 *   the suspended coroutine.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    try {
        // The coroutine is created unintercepted, then wrapped so its first resumption is
        // dispatched through the interceptor of the completion context, not run on the caller's
        // thread.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // A failure while creating or dispatching still finishes the completion, so the code
        // waiting on it is not left suspended.
        dispatcherFailure(completion, e)
    }

/**
 * Resumes this coroutine *cancellably*, going through the interceptor of its context.
 *
 * @param cont the continuation that is resumed with the failure when resuming this coroutine throws.
 */
fun Continuation<Unit>.resumeUnitCancellable(cont: Continuation<*>) =
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        dispatcherFailure(cont, e)
    }

/**
 * Resumes [completion] with the failure [e] and rethrows it.
 */
private fun dispatcherFailure(completion: Continuation<*>, e: Throwable): Nothing {
    completion.resumeWith(Result.failure(e))
    // The failure is rethrown so the caller also sees it.
    throw e
}
