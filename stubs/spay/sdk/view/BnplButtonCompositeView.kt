// Stand-in for the SberPay SDK's spay.sdk.view.BnplButtonCompositeView (not served): the SDK's copied internals need it to compile.
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.payment.OrderViewModel

/** The order screen's BNPL button: the plan's logo, title and subtitle. */
class BnplButtonCompositeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val logo = CardLogoCompositeView(context)
    val title = AppCompatTextView(context)
    val subtitle = AppCompatTextView(context)

    init {
        orientation = VERTICAL
        addView(logo)
        addView(title)
        addView(subtitle)
        isClickable = true
    }

    /** The plan's button: its header and text. */
    fun setBnplState(button: OrderViewModel.BnplButton) {
        setBnplTitle(button.header)
        setBnplNewSubTitle(button.content)
    }

    fun setBnplTitle(text: String?) {
        title.text = text
    }

    fun setBnplNewSubTitle(text: String?) {
        subtitle.text = text
    }

    /** Back to the button without a plan chosen. */
    fun switchOffDefault() {
        subtitle.text = null
    }
}
