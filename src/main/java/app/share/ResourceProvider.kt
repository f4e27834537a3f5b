/*
 * Wraps a Context to hand out its AssetManager, its private files directory and its string
 * resources, either plain or filled with format arguments.
 */
package app.share

import android.content.Context
import android.content.res.AssetManager
import androidx.annotation.StringRes
import java.io.File

class ResourceProvider(
    private val context: Context,
) {
    val assets: AssetManager
        get() = context.assets

    val filesDir: File
        get() = context.getFilesDir()

    fun getString(
        @StringRes id: Int,
    ): String = context.getString(id)

    fun getFormattedString(
        @StringRes id: Int,
        vararg formatArgs: Any,
    ): String = context.getString(id, *formatArgs)
}
