package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager

/**
 * Resolves a color attribute of the context's theme.
 */
fun getThemeColor(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

/**
 * Hides the soft keyboard from the activity's focused view, if any.
 */
fun hideKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Opens url in a browser; nothing happens without an activity or a browser.
 */
fun openCustomTab(activity: Activity?, url: String) {
    activity ?: return
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        timber.log.Timber.tag("AppSystem").e(e, "No browser for %s", url)
    }
}
