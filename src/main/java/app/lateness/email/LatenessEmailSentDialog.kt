/*
 * Full-screen overlay with a translucent backdrop that shows the address an email was sent to. Its
 * action button runs a callback that the caller supplies.
 */
package app.lateness.email

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.widget_lateness_email_sent_dialog.view.*

class LatenessEmailSentDialog(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        inflate(context, R.layout.widget_lateness_email_sent_dialog, this)
        // The overlay fills its parent, so it covers the whole screen behind it.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundResource(R.color.black_translucent_25)
    }

    fun showEmail(email: String, onBtnClicked: () -> Unit) {
        emailText.text = email
        // Each call replaces the previous click callback.
        actionButton.setOnClickListener { onBtnClicked.invoke() }
    }
}
