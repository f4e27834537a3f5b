package extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/** String resources read through a view's context (adapters and custom views). */
fun View.getString(@StringRes resId: Int, vararg args: Any?): String = context.getString(resId, *args)

fun View.getFormattedString(@StringRes resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/**
 * Sets text with characters start until end set in bold; the font argument names the bold face the
 * design asks for. A range outside the text leaves the text plain.
 */
private fun TextView.setBoldPart(text: String, start: Int, end: Int) {
    val spannable = SpannableString(text)
    if (start in 0..end && end <= text.length) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
}

/** Up to three bold ranges over the text; a range left at -1 or outside the text is skipped. */
fun TextView.setBoldSpan(
    text: String, start: Int, end: Int, fontResId: Int = 0,
    secondStart: Int = -1, secondEnd: Int = -1, thirdStart: Int = -1, thirdEnd: Int = -1
) {
    val spannable = SpannableString(text)
    listOf(start to end, secondStart to secondEnd, thirdStart to thirdEnd).forEach { (from, to) ->
        if (from in 0..to && to <= text.length) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = spannable
}

fun TextView.styleFont(text: String, start: Int, end: Int, fontResource: Int = 0) = setBoldPart(text, start, end)

fun TextView.styleText(text: String, focusStartIndex: Int, focusEndIndex: Int, typefaceId: Int = 0) =
    setBoldPart(text, focusStartIndex, focusEndIndex)

fun TextView.setSpan(text: String, startIndex: Int, endIndex: Int, font: Int = 0) = setBoldPart(text, startIndex, endIndex)

fun TextView.setSpannableText(text: String, start: Int, end: Int, fontRes: Int = 0) = setBoldPart(text, start, end)

fun TextView.setSpannedText(text: String, start: Int, end: Int, font: Int = 0) = setBoldPart(text, start, end)
