/*
 * Describes a reflective call target by its parameter types, return type and Member;
 * checkArgumentCount guards call by rejecting an argument array whose size differs from
 * argumentCount.
 */
package app.reflect

import java.lang.reflect.Member
import java.lang.reflect.Type

interface Invocable<out M : Member> {
    fun getParameterTypes(): List<Type>

    fun getReturnType(): Type

    fun call(args: Array<Any?>): Any?

    fun getMember(): M

    object ArgumentChecks {
        fun <M : Member> checkArgumentCount(
            invocable: Invocable<M>,
            args: Array<Any?>,
        ) {
            // For example, two parameter types with three arguments throw, and zero parameters
            // accept only an empty array.
            if (invocable.argumentCount != args.size) {
                throw IllegalArgumentException("Callable expects ${invocable.argumentCount} arguments, but ${args.size} were provided.")
            }
        }
    }
}

/** How many arguments [Invocable.call] expects: one per parameter type. */
val Invocable<*>.argumentCount: Int
    get() = getParameterTypes().size
