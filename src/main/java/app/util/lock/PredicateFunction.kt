/*
 * Extends a one-argument function with a separate boolean test on a parameter.
 */
package app.util.lock

interface PredicateFunction<P, R> : (P) -> R {

    fun test(param: P): Boolean
}
