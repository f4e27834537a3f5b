/*
 * Declares factories for caches, memoized functions and lazy values, built on the internal storage
 * types of Kotlin reflection, plus this package's ConditionalSupplier and PredicateFunction.
 */
package app.util.lock

import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

interface LockFactoryProvider {

    fun <K, V> createCacheMap(): CacheWithNullableValues<K, V>

    fun <K, V> createFunctionCache(function: (K) -> V): MemoizedFunctionToNotNull<K, V>

    fun <T> getOrCompute(initializer: () -> T?): T?

    fun <T> createLazy(initializer: () -> T, value: T?): ConditionalSupplier<T>

    fun <T> createSynchronizedLazy(initializer: () -> T): ConditionalSupplier<T>

    /**
     * Apart from the initializer, it takes a fallback that receives a Boolean and a consumer of T
     * values; how they are used is left to implementations.
     */
    fun <T> createSafeLazy(initializer: () -> T, fallback: (Boolean) -> T?, consumer: (T) -> Unit): ConditionalSupplier<T>

    fun <T> createValue(initializer: () -> T): NotNullLazyValue<T>

    /**
     * Its results are nullable, unlike the not-null memoized function from createFunctionCache.
     */
    fun <K, V> createMemoizedFunction(function: (K) -> V): PredicateFunction<K, V?>

    fun <K, V> createMap(): CacheWithNotNullValues<K, V>
}
