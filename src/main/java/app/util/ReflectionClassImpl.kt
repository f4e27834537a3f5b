/*
 * Wraps a Java class as a ClassHolder when Kotlin reflection is unavailable: reading members
 * throws KotlinReflectionNotSupportedError, and equality and hashing use only the Java class, so
 * moduleName never affects them.
 */
package app.util

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

class ReflectionClassImpl(
    private val jClass: Class<*>,
    private val moduleName: String
) : ClassHolder {

    override val javaClass: Class<*> get() = jClass

    override val members: Collection<KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?) =
        other is ReflectionClassImpl && this.javaClass == other.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString() = "${javaClass.toString()} (Kotlin reflection is not available)"
}
