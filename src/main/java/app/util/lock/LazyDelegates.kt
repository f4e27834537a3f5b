/*
 * Lets ConditionalSupplier and NotNullLazyValue act as read-only `by` delegates, with each read
 * calling invoke.
 */
package app.util.lock

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

operator fun <T> ConditionalSupplier<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = this.invoke()

operator fun <T> NotNullLazyValue<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = this.invoke()
