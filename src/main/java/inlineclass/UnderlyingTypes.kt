/*
 * Finds the type that an inline-class type is represented by, following a chain of wrapped types
 * through queries on the q1_2 receiver. The public entry starts the recursion with an empty set of
 * visited type constructors. Each step then either recurses into a wrapped type and adjusts the
 * result, or returns the current type.
 */
package inlineclass

import inlineclass.q1_2
import typesystem.i_2
import typesystem.k_2
import typesystem.n_2

fun q1_2.findUnderlyingType(inlineClassType: i_2): i_2? {
    return resolveUnderlyingType(inlineClassType, HashSet<n_2>())
}

/*
    Resolves the type that `inlineClassType` is represented by, unwrapping inline classes recursively.
    Returns `null` when a type constructor is met twice or an underlying type is missing.
 */
private fun q1_2.resolveUnderlyingType(
    inlineClassType: i_2,
    visited: HashSet<n_2>
): i_2? {
    return with(inlineClassType) {
        val typeConstructor = I()
        // A constructor seen a second time ends this path with null, and every caller above passes
        // that null on.
        if (!visited.add(typeConstructor)) {
            // Prevent infinite recursion
            null
        } else {
            val beforeErasureArgument = typeConstructor.b0()

            if (beforeErasureArgument != null) {
                val argumentInlineClassType = beforeErasureArgument.i()
                // A null from the inner call is returned at once, skipping the adjustments below.
                val argumentResult = resolveUnderlyingType(argumentInlineClassType, visited) ?: return null

                val boundIsPlain =
                    !argumentInlineClassType.I().C0() &&
                            !(argumentInlineClassType is k_2 && argumentInlineClassType.l())

                if (argumentResult is k_2 && argumentResult.l()
                    && inlineClassType.N() && !boundIsPlain) {
                    argumentInlineClassType.h()
                } else if (!argumentResult.N() && inlineClassType.L()) {
                    argumentResult.h()
                } else argumentResult
            } else if (typeConstructor.C0()) {
                val underlyingType = D(inlineClassType) ?: return null
                val underlyingResult = resolveUnderlyingType(underlyingType, visited) ?: return null

                if (!inlineClassType.N()) underlyingResult
                else {
                    if (underlyingResult.N() || underlyingResult is k_2 && underlyingResult.l()) inlineClassType
                    else underlyingResult.h()
                }
            } else {
                // When neither branch applies, the type stands for itself.
                inlineClassType
            }
        }
    }
}
