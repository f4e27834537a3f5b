/*
 * Declares the single check for whether two Kotlin types are equal.
 */
package typesystem

interface TypeEqualityChecker {
	fun areEqualTypes(a: KotlinType, b: KotlinType): Boolean
}
