/*
 * Abstracts a lock with lock and unlock; the companion factory returns either a cancellable
 * polling lock or a plain reentrant wrapper.
 */
package app.util.lock

interface CancelableLock {

    fun lock()

    fun unlock()

    companion object LockFactory {
        fun create(checkCancelled: Runnable?, interruptedExceptionHandler: ((InterruptedException) -> Unit)?)
                : WrappedLock =
            if (checkCancelled != null && interruptedExceptionHandler != null)
                CancellableLock(checkCancelled, interruptedExceptionHandler)
            else WrappedLock()
    }
}
