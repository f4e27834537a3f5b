/*
 * Expandable panel with a title that stays visible and a text body shown only while expanded,
 * built on ExpandableView in the same inflate-then-react way as the address panel, with child
 * views cached by id.
 */
package ru.lorririx.cashback.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import extensions.setVisible
import io.welleria.android.timetable.R

open class ExpandableTitledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr) {

    /**
     * Must stay above init, since init already reads views through findCachedView.
     */
    private val views3 = mutableMapOf<Int, View?>()

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.expandable_titled_text, this, false))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            findCachedView<LinearLayout>(R.id.expandableTitledTextLayout).layoutTransition =
                LayoutTransition()
    }

    fun setTitleAndText(title: String, text: String) {
        // Both ids must exist in the inflated layout, otherwise the non-null assertions throw.
        findCachedView<TextView>(R.id.expandableTitledTextTitle)!!.text = title
        findCachedView<TextView>(R.id.textLabel)!!.text = text
    }

    override fun onExpandedChanged(isExpanded: Boolean) {
        val textView = findCachedView<TextView>(R.id.textLabel)
        textView.setVisible(isExpanded)
    }

    private fun <T : View?> findCachedView(id: Int): T {
        return (views3.getOrPut(id) { findViewById(id) } as T)
    }
}
