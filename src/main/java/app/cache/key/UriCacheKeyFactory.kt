/*
 * Keys a Uri by its string form, except android.resource URIs, which also get the night-mode bits
 * of the current UI mode so light and dark variants cache separately.
 */
package app.cache.key

import coil.request.Options
import android.content.ContentResolver
import android.net.Uri
import android.content.res.Configuration

class UriCacheKeyFactory : CacheKeyFactory<Uri> {
    override fun getKey(data: Uri, options: Options): String =
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // resource URIs depend on the current configuration
            val configurationKey = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            "$data-$configurationKey"
        } else {
            data.toString()
        }
}
