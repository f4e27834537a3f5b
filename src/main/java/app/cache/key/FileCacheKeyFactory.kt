/*
 * Keys a File by its path, optionally adding its last-modified time so edited files get new keys.
 */
package app.cache.key

import coil.request.Options
import java.io.File

class FileCacheKeyFactory(
    private val addLastModifiedToFileCacheKey: Boolean
) : CacheKeyFactory<File> {
    override fun getKey(data: File, options: Options): String =
        if (addLastModifiedToFileCacheKey) { "${data.path}:${data.lastModified()}" }
        else { data.path }
}
