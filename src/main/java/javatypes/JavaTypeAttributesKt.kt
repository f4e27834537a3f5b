/*
 * Builds JavaTypeAttributes from a TypeUsage receiver with INFLEXIBLE flexibility and no default
 * type. A given type parameter becomes a one-element visited set.
 */
package javatypes

import declarations.TypeParameterMarker
import inlineclass.TypeUsage

internal fun TypeUsage.createJavaTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameter: TypeParameterMarker? = null
) = JavaTypeAttributes(
    howThisTypeIsUsed = this,
    isForAnnotationParameter = isForAnnotationParameter,
    isRaw = isRaw,
    visitedTypeParameters = typeParameter?.let(::setOf)
)
