package extensions

import android.view.View
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout

// Call forms the schedule screen uses: the view is passed as the first argument.

fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun setNfcIconVisible(icon: ImageView, visible: Boolean) {
    icon.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Lets the row scroll away with the app bar, or pins it when [enabled] is false. */
fun setScrollingEnabled(params: AppBarLayout.LayoutParams, enabled: Boolean) {
    params.scrollFlags = if (enabled) {
        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
    } else 0
}
