package app.util

/**
 * Adds an arity count to Function, with a covariant result R.
 */
interface FunctionWithArity<out R : Any?> : Function<R> {

    val arity: Int
}
