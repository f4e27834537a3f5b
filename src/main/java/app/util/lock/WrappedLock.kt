/*
 * Forwards lock and unlock to a delegate Lock, a new ReentrantLock by default; subclasses reach
 * the lock through delegate.
 */
package app.util.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class WrappedLock(
    protected val delegate: Lock = ReentrantLock()
) : CancelableLock {
    override fun lock() = delegate.lock()

    override fun unlock() = delegate.unlock()
}
