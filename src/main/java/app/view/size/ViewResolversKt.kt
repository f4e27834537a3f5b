/*
 * Creates a resolver that measures a view, subtracting its padding by default.
 */
package app.view.size

import android.view.View

fun <T : View> resolveView(view: T, subtractPadding: Boolean = true): ViewSizeProvider<T> = ViewSizeResolver(view, subtractPadding)
