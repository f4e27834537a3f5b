package app.cashback

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Draws a drawable resource into a bitmap for map markers; null when the resource can't be read.
 */
class IconBitmapLoader(private val context: Context) {

    fun load(@DrawableRes resId: Int): Bitmap? =
        ContextCompat.getDrawable(context, resId)?.toBitmap()
}
