/*
 * Builds the NFC validator activation view as a vertical LinearLayout. Its title is passed through
 * fromHtml at construction. The host must then call setupWidget to attach its handler to the
 * not-open text.
 */
package io.welleria.android.timetable.presentation.nfcactivateticket.validator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.widget_nfc_validator_activate.view.*
import app.util2.fromHtml

class NfcValidatorActivateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.widget_nfc_validator_activate, this, true)

        nfc_validator_activate_title_tv.text = nfc_validator_activate_title_tv.text.toString().fromHtml()
    }

    /**
     * setOnClickListener keeps one listener per view, so calling this again replaces the earlier
     * callback instead of adding to it.
     */
    fun setupWidget(doOnNotOpenClicked: () -> Unit) {
        nfc_validator_not_open_activate_tv.setOnClickListener { doOnNotOpenClicked() }
    }

}
