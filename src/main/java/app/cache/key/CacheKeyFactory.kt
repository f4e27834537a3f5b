package app.cache.key

import coil.request.Options

/**
 * Create keys for objects for cache storage
 */
interface CacheKeyFactory<in T : Any> {
    /**
     * Equal keys make two inputs share one cache entry, so a key must change whenever the cached
     * result would differ.
     */
    fun getKey(data: T, options: Options): String
}
