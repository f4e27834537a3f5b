/*
 * Top-level helpers for text, price formatting, dp-to-pixel conversion, theme colours, the soft
 * keyboard and opening urls. Several come as a plain function and a same-named extension, one
 * forwarding to the other.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Small view, text and resource helpers shared by the screens. */

fun String.removeNewlines(): String = replace("\r", "").replace("\n", "")

fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/** Whole-number prices without decimals, others with two, groups split by a space. */
fun Double.formatNumber(): String {
    val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' '; decimalSeparator = ',' }
    // Only a zero fractional part picks the integer pattern, so 1234.0 gives "1 234" and 1234.5
    // gives "1 234,50".
    return DecimalFormat(if (this % 1.0 == 0.0) "#,##0" else "#,##0.00", symbols).format(this)
}

@JvmName("dpToPxOf")
fun dpToPx(dp: Int, resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

fun Int.dpToPx(resources: Resources): Int = dpToPx(this, resources)

@JvmName("floatDpToPxOf")
fun floatDpToPx(dp: Float): Int = dp.floatDpToPx()

fun Float.floatDpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

fun Int.pxFromSystemDimension(): Float = toFloat().pxFromSystemDimension()

fun Float.pxFromSystemDimension(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

@JvmName("getThemeColorOf")
fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

fun Context.getThemeColor(attr: Int): Int {
    val value = TypedValue()
    // Passing true follows theme references, so data holds the final value rather than a
    // reference.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity?) = activity.hideKeyboard()

fun Activity?.hideKeyboard() {
    // A null activity, or no focused view, leaves nothing to hide.
    val view = this?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity?.showKeyboard(view: View) {
    this ?: return
    // Focus comes first so the input method has a target to show for.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Opens the url in the browser the device offers. */
fun openCustomTab(activity: Activity?, url: String) {
    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Runs [block] only when both values of the pair are set. */
inline fun <A, B> ifNotNullPair(pair: Pair<A?, B?>, block: (Pair<A, B>) -> Unit) {
    val (first, second) = pair
    if (first != null && second != null) block(first to second)
}

/**
 * Being inline, block may return from the calling function.
 */
inline fun Boolean.runIf(block: () -> Unit) {
    if (this) block()
}
