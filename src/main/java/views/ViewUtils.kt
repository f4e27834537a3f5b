package views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Visibility helpers: hide and gone drop the space (GONE), invisible keeps it (INVISIBLE).
 */
object ViewUtils {
    @JvmStatic
    fun visible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun visible(view: View?) = visible(view, true)

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getString(view: View, stringRes: Int): String = view.context.getString(stringRes)

    @JvmStatic
    fun formatString(view: View, stringRes: Int, vararg args: Any): String = view.context.getString(stringRes, *args)

    /** Enabled views are fully opaque; disabled ones are dimmed. */
    @JvmStatic
    fun setEnabledState(view: View?, enabled: Boolean) {
        view ?: return
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }

    /** The NFC mark is shown only where the station has an NFC wicket. */
    @JvmStatic
    fun setNfcIconState(view: View?, hasNfc: Boolean) = visible(view, hasNfc)

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = visible(view, visible)

    @JvmStatic
    fun show(view: View?) = visible(view, true)

    @JvmStatic
    fun gone(view: View?) = visible(view, false)

    @JvmStatic
    fun hide(view: View?) = visible(view, false)

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /** NFC marks next to the stations: shown or left out. */
    @JvmStatic
    fun setNfcVisible(view: View?, visible: Boolean) = visible(view, visible)

    /** Sets text with characters start until end in bold; font names the bold face the design asks for. */
    @JvmStatic
    fun styledText(textView: TextView, text: String, start: Int, end: Int, font: Int = 0) {
        val spannable = SpannableString(text)
        if (start in 0..end && end <= text.length) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
    }

    @JvmStatic
    fun setTextStyle(textView: TextView, text: String, start: Int, end: Int, fontRes: Int = 0) =
        styledText(textView, text, start, end, fontRes)

    /** Pads the view's bottom by the system bars' bottom inset (edge-to-edge layouts). */
    @JvmStatic
    fun applyInsets(view: View?) {
        view ?: return
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            insets
        }
    }
}
