/*
 * Extends a no-argument function producing T with a separate boolean check.
 */
package app.util.lock

interface ConditionalSupplier<T> : () -> T {

    fun check(): Boolean
}
