/*
 * Horizontal row base class that adds a trailing arrow indicator and flips an expanded flag on
 * each click. Subclasses add content through addView and get onExpandedChanged on every real
 * change, and outside code can observe the same change through onStateChangedListener.
 */
package ru.lorririx.cashback.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import io.welleria.android.timetable.R
import app.util2.dpToPx

open class ExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val indicatorView = ImageView(context)
    var onStateChangedListener: ((isExpanded: Boolean) -> Unit)? = null

    var expanded: Boolean = false
        set(value) {
            // Assigning the current value does nothing, so the arrow, the hook and the listener
            // run only on an actual change.
            if (field != value) {
                field = value
                updateState()
            }
        }

    protected open fun onExpandedChanged(isExpanded: Boolean) {

    }

    init {
        orientation = HORIZONTAL
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 8.dpToPx(context.resources)

        }.let {
            indicatorView.layoutParams = it
            indicatorView.setImageResource(R.drawable.arrow_down)
            indicatorView.id = View.generateViewId()
            // Calls super.addView directly so the indicator bypasses the override below and keeps
            // its wrap-content size.
            super.addView(indicatorView, 0, it)
        }

        setOnClickListener { toggle() }
    }

    // Content fills the remaining width and is always placed before the indicator
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        val linearParams: LinearLayout.LayoutParams = if (checkLayoutParams(params)) {
            params as LinearLayout.LayoutParams
        } else {
            generateLayoutParams(params) as LinearLayout.LayoutParams
        }
        linearParams.width = 0
        linearParams.weight = 1f
        // The requested index is ignored; inserting at 0 also places each later child before
        // earlier ones.
        super.addView(child, 0, params)
    }

    fun toggle() {
        expanded = !expanded
    }


    private fun updateState() {
        indicatorView.setImageResource(if (expanded) {
            R.drawable.arrow_up
        } else {
            R.drawable.arrow_down
        })
        // The subclass hook runs before the external listener, so a listener sees content
        // visibility already updated.
        onExpandedChanged(expanded)
        onStateChangedListener?.invoke(expanded)
    }
}
