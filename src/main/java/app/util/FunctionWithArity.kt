package app.util

import ti.c_2

/**
 * Adds an arity count to c_2, with a covariant result R.
 */
interface FunctionWithArity<out R : Any?> : c_2<R> {

    val arity: Int
}
