/*
 * Builds the view for a failed NFC validator activation. It inflates its layout into itself as a
 * vertical LinearLayout and passes the title text through fromHtml once, at construction.
 */
package io.welleria.android.timetable.presentation.nfcactivateticket.validator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.widget_nfc_validator_activate_failed.view.*
import app.util2.fromHtml

class NfcValidatorActivateFailedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    init {
        orientation = VERTICAL

        // Inflating with attachToRoot true adds the layout's children straight into this
        // LinearLayout, so the VERTICAL orientation set above lays them out.
        LayoutInflater.from(context).inflate(R.layout.widget_nfc_validator_activate_failed, this, true)

        // This must follow inflation, because the synthetic lookup only finds the title once it is
        // attached. toString() drops any spans on the layout text before fromHtml is applied.
        nfc_validator_activate_title_tv.text = nfc_validator_activate_title_tv.text.toString().fromHtml()
    }

}
