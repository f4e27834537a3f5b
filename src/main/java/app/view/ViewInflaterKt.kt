/*
 * Inflates a layout using this ViewGroup's layout parameters, leaving the view unattached.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
