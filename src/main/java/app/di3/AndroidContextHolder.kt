/*
 * Wraps one Android context and hands out the context itself, its assets and its resources. The
 * assets and resources are read from the context on every call, not stored.
 */
package app.di3

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources

/**
 * Container for Android specific interfaces
 */
class AndroidContextHolder(private val context: Context) {

    fun getContext(): Context {
        return context
    }

    fun getAssets(): AssetManager {
        return context.assets
    }

    fun getResources(): Resources {
        return context.resources
    }
}
