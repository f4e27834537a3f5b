/*
 * Shows a view by setting its visibility to VISIBLE.
 */
package app.extensions

import android.view.View

fun View.toVisible() {
    visibility = View.VISIBLE
}
