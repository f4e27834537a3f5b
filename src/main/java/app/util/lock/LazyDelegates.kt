package app.util.lock

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue as ValueSupplier

/**
 * These let a property read `by` a supplier. Each read calls invoke(), so any caching is up to the
 * supplier.
 */
operator fun <T> ConditionalSupplier<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = this.invoke()

operator fun <T> ValueSupplier<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = this.invoke()
