// Stand-in for the SberPay SDK's app.payment.KeyboardUtils (not served): the SDK's copied internals need it to compile.
package app.payment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of the SDK's screens. */
object KeyboardUtils {

    /** Focuses the view and shows the keyboard for it. */
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
