/*
 * Puts a given typeface on the text paint for both drawing and measuring, so widths match what is
 * drawn, and fakes any bold or italic the old typeface had that the new one lacks.
 */
package util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String, newType: Typeface?) : TypefaceSpan(family) {

    private val typeface: Typeface? = newType

    private fun applyTypeface(paint: Paint, tf: Typeface?) {
        if (tf == null) return
        // Сохраняем стиль из существующего шрифта — переносим bold/italic на новый.
        val oldStyle = (paint.typeface?.style ?: 0) and tf.style.inv()
        // Example: an old style of BOLD|ITALIC (3) masked by a BOLD typeface (1) leaves 2, so only
        // the skew is applied.
        if (oldStyle and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (oldStyle and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds, typeface)
    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint, typeface)
}
