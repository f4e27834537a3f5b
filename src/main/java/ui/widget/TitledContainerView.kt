/*
 * Base row view that inflates a shared layout with a title, an optional subtitle and a frame that
 * holds a control supplied by each subclass as controlView. The constructor reads the title and
 * subtitle from styled attributes. It gives the row a selectable background, full width and 16dp
 * padding. The control goes into the frame when the view first attaches to a window.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.profile.res.StringIds
import app.profile.res.ViewIds
import app.profile.res.WidgetStyleable
import app.util2.dpToPx

abstract class TitledContainerView<T : View> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    abstract val controlView: T

    init {
        LayoutInflater.from(context).inflate(StringIds.progressBarId, super.rootView as ViewGroup, true)

        val typed = context.obtainStyledAttributes(attrs, WidgetStyleable.attributes, defStyleAttr, 0)
        // The title attribute is required, because the !! throws when it is missing; a missing
        // subtitle hides its view instead.
        findViewById<TextView>(ViewIds.confirmButtonId).text = typed.getString(WidgetStyleable.title)!!
        typed.getString(WidgetStyleable.subtitle)?.let {
            findViewById<TextView>(ViewIds.cancelButtonId).text = it
        } ?: findViewById<TextView>(ViewIds.cancelButtonId).setVisibility(View.GONE)
        typed.recycle()

        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val px = dpToPx(16, super.getResources())
        setPadding(px, px, px, px)
    }

    override fun onAttachedToWindow() {
        // controlView is read here, not in init, because a subclass property is not yet
        // initialized while this base constructor runs.
        findViewById<FrameLayout>(ViewIds.titleId).run {
            // The empty check stops a re-attach from adding controlView a second time.
            if (childCount == 0) {
                setBackgroundResource(android.R.color.white)
                addView(controlView)
            }
        }

        super.onAttachedToWindow()
    }

    fun setSubtitle(@StringRes textResId: Int) =
            setSubtitle(context.getString(textResId))

    /**
     * Setting a subtitle also makes it visible, undoing the GONE that init set when no subtitle
     * attribute was given.
     */
    fun setSubtitle(text: String) =
            findViewById<TextView>(ViewIds.cancelButtonId).run {
                setText(text)
                setVisibility(View.VISIBLE)
            }
}
