/*
 * Shorthands that show a view or remove it from layout.
 */
package views

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}
