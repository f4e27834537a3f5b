/*
 * Extension properties that map Kotlin reflection objects to their JVM field, getter, setter,
 * method or constructor through kotlin-reflect internals. Each one returns null when the object is
 * not such an implementation or its member has another type.
 */
package renvotix

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

val <T> KFunction<T>.javaConstructor: Constructor<T>?
    @Suppress("UNCHECKED_CAST")
    get() = this.asKCallableImpl()?.caller?.member as? Constructor<T>

val KProperty<*>.javaField: Field?
    get() = this.asKPropertyImpl()?.javaField

/**
 * The getter and setter lookups reuse javaMethod on the property's accessor functions.
 */
val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

val KFunction<*>.javaMethod: Method?
    get() = this.asKCallableImpl()?.caller?.member as? Method

val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod
