/*
 * Text span that switches both drawing and measuring to a given typeface, so rendered and measured
 * widths agree. It fakes any bold or italic that the old typeface had but the new one lacks.
 */
package app.share

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String, private val newType: Typeface?) : TypefaceSpan(family) {
    // emulates the styles of the old typeface that the new one lacks
    private fun applyTypeface(paint: Paint, typeface: Typeface?) {
        if (typeface != null) {
            val oldStyle = paint.typeface?.style ?: 0
            // Old BOLD_ITALIC (3) and new ITALIC (2) give 3 and not 2 = 1, so only fake bold is
            // set.
            val fakeStyle = oldStyle and typeface.style.inv()
            if ((fakeStyle and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((fakeStyle and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }
}
