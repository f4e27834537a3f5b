/*
 * Wraps a held Context so callers can get strings, fonts, assets and dp-to-pixel sizes without
 * handling Context themselves.
 */
package util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import java.io.InputStream

/**
 * Фасад над Context.
 */
class ResourceHelper(private val context: Context) {

    fun dpToPx(dp: Int): Int {
        return app.util2.dpToPx(dp, context.resources)
    }

    fun loadFont(fontId: Int): Typeface? = ResourcesCompat.getFont(context, fontId)

    fun getString(id: Int): String = context.getString(id)

    /**
     * formatArgs is spread back into varargs, so each element fills one placeholder.
     */
    fun getFormattedString(id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    fun openAsset(name: String): InputStream = context.assets.open(name)
}
