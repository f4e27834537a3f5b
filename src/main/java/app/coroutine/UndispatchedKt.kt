package app.coroutine

import dm.ScopeCoroutine
import dm.restoreThreadContext
import dm.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import yl.COMPLETING_WAITING_CHILDREN
import yl.CompletedExceptionally
import yl.unboxState

/**
 * Starts this coroutine immediately in the current thread, with the thread context of
 * [completion] installed until the first suspension point.
 * An exception thrown before suspending resumes [completion] with that failure;
 * a result returned without suspending resumes [completion] with that result.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // All later resumptions go through the returned continuation, which may wrap completion.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The thread context is installed only for the synchronous run up to the first suspension.
        // It is restored in finally even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before suspending goes to completion instead of to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On COROUTINE_SUSPENDED the block resumes completion itself later, so resuming here would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [block] undispatched with this scope coroutine as its continuation.
 * Returns [COROUTINE_SUSPENDED] when the block suspended or the coroutine still waits for children,
 * rethrows the cause of an exceptional final state and otherwise returns the unboxed final state.
 */
fun <T, R> ScopeCoroutine<T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? =
    try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // The exception is wrapped so it goes through makeCompletingOnce like a normal result.
        CompletedExceptionally(e)
    }
    .let { result ->
        when {
            result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
            else -> {
                val state = makeCompletingOnce(result)
                // While children are still running, the final result is delivered later, so the
                // caller must suspend.
                if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
                else if (state is CompletedExceptionally) throw state.cause
                else state.unboxState()
            }
        }
    }
