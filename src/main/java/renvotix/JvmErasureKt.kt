/*
 * Finds the class a Kotlin classifier or type erases to on the JVM. A class erases to itself. A
 * type parameter erases to its first upper bound that is neither an interface nor an annotation,
 * or else to its first bound, resolved recursively, and to Any when it has no bounds.
 */
package renvotix

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassKind

val KClassifier.jvmErasure: KClass<*>
    get() {
        when (this) {
            is KClass<*> -> return this
            is KTypeParameter -> {
                val upperBounds = this.upperBounds

                // A bound is preferred when it is a class that is neither an interface nor an annotation
                fun KType.isSuitable(): Boolean {
                    // A bound whose classifier is not a class, such as another type parameter, is
                    // not suitable.
                    val classDescriptor = (this as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                            ?: return false
                    return classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
                }

                // Example: for T : Comparable<T>, Number, Comparable is an interface, so Number is
                // picked; for T : Comparable<T> alone, Comparable is used.
                val firstClassBound = upperBounds.firstOrNull { it.isSuitable() } ?: upperBounds.firstOrNull()
                return firstClassBound?.jvmErasure ?: Any::class
            }
            else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
        }
    }

/**
 * A type with no classifier throws instead of erasing.
 */
val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure
            ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
