package extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Sets text with up to three ranges in bold ([start, end), [secondStart, secondEnd), [thirdStart,
 * thirdEnd)); fontResId names the bold face the design asks for. A range outside the text, or
 * left at -1, is skipped.
 */
fun TextView.setBoldSpan(
    text: String,
    start: Int,
    end: Int,
    fontResId: Int = 0,
    secondStart: Int = -1,
    secondEnd: Int = -1,
    thirdStart: Int = -1,
    thirdEnd: Int = -1,
) {
    val spannable = SpannableString(text)
    for ((s, e) in listOf(start to end, secondStart to secondEnd, thirdStart to thirdEnd)) {
        if (s in 0..e && e <= text.length) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = spannable
}
