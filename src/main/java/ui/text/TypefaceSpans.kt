/*
 * Builds text with a semibold font applied only to the second part, loading that font once and
 * reusing it.
 */
package ui.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import io.welleria.android.timetable.R
import util.ResourceHelper
import util.StyledTypefaceSpan

object TypefaceSpans {
    fun buildSpannable(
        rm: ResourceHelper,
        str1: String,
        str2: String,
        separator: String = " "
    ): Spannable {
        val spannable = SpannableString("$str1$separator$str2")
        // For "Total", " " and "5" the span runs from 6 to 7, covering only "5".
        spannable.setSpan(
            StyledTypefaceSpan("", loadTypeface(rm)),
            str1.length + separator.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private var cachedTypeface: Typeface? = null

    /**
     * A null load is not cached, so the next call tries again.
     */
    private fun loadTypeface(rm: ResourceHelper): Typeface? {
        if (cachedTypeface == null) cachedTypeface =
            rm.loadFont(R.font.open_sans_semibold)
        return cachedTypeface
    }
}
