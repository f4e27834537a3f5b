/*
 * Provides a single shared lock whose lock and unlock do nothing.
 */
package app.util.lock

object NoOpLock : CancelableLock {

    override fun lock() {}

    override fun unlock() {}
}
