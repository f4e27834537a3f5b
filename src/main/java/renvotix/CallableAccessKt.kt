/*
 * Checks whether every JVM field, method or constructor behind a Kotlin callable has isAccessible
 * set, using the lookups from JavaMembersKt. A lookup that returns null is skipped, so a callable
 * with no backing JVM members counts as accessible.
 */
package renvotix

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

// Returns false as soon as one of the JVM members behind the callable is not accessible
fun isCallableAccessible(callable: KCallable<*>): Boolean {
    // KMutableProperty must be tested before KProperty: a mutable property also matches KProperty,
    // and it needs its setter checked as well.
    when (callable) {
        is KMutableProperty<*> -> {
            callable.javaField?.run { if (!isAccessible) return false }
            callable.javaGetter?.run { if (!isAccessible) return false }
            callable.javaSetter?.run { if (!isAccessible) return false }
        }
        is KProperty<*> -> {
            callable.javaField?.run { if (!isAccessible) return false }
            callable.javaGetter?.run { if (!isAccessible) return false }
        }
        is KProperty.Getter<*> -> {
            callable.property.javaField?.run { if (!isAccessible) return false }
            callable.javaMethod?.run { if (!isAccessible) return false }
        }
        is KMutableProperty.Setter<*> -> {
            callable.property.javaField?.run { if (!isAccessible) return false }
            callable.javaMethod?.run { if (!isAccessible) return false }
        }
        is KFunction<*> -> {
            callable.javaMethod?.run { if (!isAccessible) return false }
            (callable.asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.run { if (!isAccessible) return false }
            callable.javaConstructor?.run { if (!isAccessible) return false }
        }
        else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable::class.java})")
    }
    return true
}
