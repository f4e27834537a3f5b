package extensions

import android.view.View

/** Shows the view when the condition holds, else removes it from the layout (GONE). */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
