package views

import android.view.View

/**
 * Visibility helpers: hide keeps the space (INVISIBLE), gone drops it.
 */
object ViewUtils {
    @JvmStatic
    fun visible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = visible(view, visible)

    @JvmStatic
    fun show(view: View?) = visible(view, true)

    @JvmStatic
    fun gone(view: View?) = visible(view, false)

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.INVISIBLE
    }
}
