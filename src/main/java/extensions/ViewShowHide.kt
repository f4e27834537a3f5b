package extensions

import android.view.View

/** Visibility shortcuts used by the express screens: hide and gone drop the view's space. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** Shown when the condition holds, else gone. */
fun View.show(condition: Boolean) = visibleIf(condition)

fun View.visible(condition: Boolean) = visibleIf(condition)
