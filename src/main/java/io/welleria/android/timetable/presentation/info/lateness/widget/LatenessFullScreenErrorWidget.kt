/*
 * Shows a full-screen error panel for the lateness screen, with a title and subtitle chosen by
 * error type and two buttons wired to caller callbacks. The constructor inflates the layout and
 * fills the parent, and showError then fills in the texts and listeners; showError can only work
 * after that inflation, since it finds its views by id among the inflated children.
 */
package io.welleria.android.timetable.presentation.info.lateness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R

class LatenessFullScreenErrorWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Layout inflation from XML calls the (Context, AttributeSet) constructor, and the primary
     * constructor's default arguments do not produce that overload for Java callers, so this one
     * supplies it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    enum class ErrorType {
        NO_INTERNET, NO_LATENESS_DATA, NO_TRAINS_DATA, UNKNOWN
    }

    init {
        // Attaching to this view makes the inflated layout's views direct children, which is what
        // lets showError find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.widget_lateness_error_fullscreen, this, true)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundResource(R.color.appGray)
    }

    fun showError(
        errorType: ErrorType,
        onOkBtnClicked: () -> Unit,
        onSupportBtnClicked: () -> Unit
    ) {

        // Each call overwrites both texts. For example, NO_INTERNET sets the
        // no_lateness_title_no_inet and no_lateness_subtitle_no_inet strings.
        when(errorType) {
            ErrorType.NO_TRAINS_DATA -> {
                findViewById<TextView>(ViewIds.error_title_text).text = context.getString(R.string.no_lateness_trains_title)
                findViewById<TextView>(ViewIds.error_subtitle_text).text = context.getString(R.string.no_lateness_trains_subtitle)
            }
            ErrorType.NO_INTERNET -> {
                findViewById<TextView>(ViewIds.error_title_text).text = context.getString(R.string.no_lateness_title_no_inet)
                findViewById<TextView>(ViewIds.error_subtitle_text).text = context.getString(R.string.no_lateness_subtitle_no_inet)
            }
            ErrorType.UNKNOWN -> {
                findViewById<TextView>(ViewIds.error_title_text).text = context.getString(R.string.no_lateness_title_no_ref)
                findViewById<TextView>(ViewIds.error_subtitle_text).text = context.getString(R.string.no_lateness_subtitle_no_ref)
            }
            // NO_LATENESS_DATA uses the same title and subtitle resources as UNKNOWN.
            ErrorType.NO_LATENESS_DATA -> {
                findViewById<TextView>(ViewIds.error_title_text).text = context.getString(R.string.no_lateness_title_no_ref)
                findViewById<TextView>(ViewIds.error_subtitle_text).text = context.getString(R.string.no_lateness_subtitle_no_ref)
            }
        }

        // setOnClickListener replaces any earlier listener, so only the callbacks from the latest
        // showError call stay active.
        findViewById<MaterialButton>(ViewIds.ok_button).setOnClickListener { onOkBtnClicked.invoke() }

        findViewById<MaterialButton>(ViewIds.support_button).setOnClickListener { onSupportBtnClicked.invoke() }
    }
}
