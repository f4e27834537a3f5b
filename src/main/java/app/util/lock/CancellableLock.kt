/*
 * Wraps a lock so that waiting for it checks for cancellation every 50 ms and passes an
 * interruption to a handler instead of throwing it.
 */
package app.util.lock

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : WrappedLock(lock) {

    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // poll the lock so cancellation is checked while waiting
            while (!delegate.tryLock(50, TimeUnit.MILLISECONDS)) {
                // Waiting ends only when the lock is acquired or checkCancelled throws; if
                // checkCancelled returns normally, polling continues.
                checkCancelled.run()
            }
        } catch (e: InterruptedException) {
            // After an interrupt, lock returns without holding the lock unless the handler throws.
            interruptedExceptionHandler.invoke(e)
        }
    }
}
