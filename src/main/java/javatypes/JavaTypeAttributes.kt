/*
 * Holds immutable settings that describe how a Java type is used, such as flexibility, rawness and
 * annotation-parameter context. Each with method returns a modified copy through the data class
 * copy and leaves the original untouched. withVisitedTypeParameter grows the visited set to track
 * type parameters already seen.
 */
package javatypes

import declarations.TypeParameterMarker
import inlineclass.DefaultType
import inlineclass.TypeAttributes
import inlineclass.TypeUsage

internal data class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameterMarker>? = null,
    override val defaultType: DefaultType? = null
) : TypeAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    fun withIsRaw(isRaw: Boolean): JavaTypeAttributes = copy(isRaw = isRaw)

    override fun withDefaultType(defaultType: DefaultType?): JavaTypeAttributes = copy(defaultType = defaultType)
    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes = copy(flexibility = flexibility)
    /**
     * A null set becomes a one-element set; otherwise plus yields a new set with the parameter
     * added.
     */
    override fun withVisitedTypeParameter(typeParameter: TypeParameterMarker) = copy(
        visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter)
    )

    // Visited type parameters take no part in equality
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Hashes the same fields that equals compares, so equal attributes get equal hashes; each +=
     * step works out to 32 * result plus the field's hash.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
