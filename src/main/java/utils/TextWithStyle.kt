package utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import util.StyledTypefaceSpan

/**
 * Sets text with the font customFirstFontId on [firstStart, firstEnd) and, when given, on
 * [secondStart, secondEnd). A font that can't be loaded leaves the text plain.
 */
fun TextView.setTextWithStyle(
    text: String,
    firstStart: Int,
    firstEnd: Int,
    customFirstFontId: Int,
    secondStart: Int = -1,
    secondEnd: Int = -1,
) {
    val spannable = SpannableStringBuilder(text)
    val typeface = runCatching { ResourcesCompat.getFont(context, customFirstFontId) }.getOrNull()
    if (typeface != null) {
        spannable.setSpan(StyledTypefaceSpan("", typeface), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (secondStart >= 0 && secondEnd > secondStart) {
            spannable.setSpan(StyledTypefaceSpan("", typeface), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    setText(spannable)
}
