package app.brarovia

import android.os.Bundle
import android.view.View
import app.model2.ShowTicketData
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.nfcactivateticket.validator.widget.NfcValidatorActivateFailedWidget
import io.welleria.android.timetable.presentation.nfcactivateticket.validator.widget.NfcValidatorActivateWidget

/**
 * NFC ticket screen for stations with an NFC validator, opened by ShowTicketDrawerScreen (never in
 * exit mode): the validator's instruction, and what to do when its gate doesn't open. The ticket is
 * offered to the reader as in BraroViaTicketFragment.
 */
class BraroViaTicketFragment2 : BraroViaTicketFragment() {

    override fun getLayoutId() = R.layout.fragment_brarovia_ticket2

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<NfcValidatorActivateWidget>(R.id.nfc_validator_activate_widget).setupWidget {
            requireView().findViewById<NfcValidatorActivateFailedWidget>(R.id.nfc_validator_activate_failed_widget).visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * Keys: "SHOW_TICKET_KEY", "IS_REACTIVATION".
         */
        fun newInstance(showTicketData: ShowTicketData, isReactivation: Boolean): BraroViaTicketFragment2 {
            val bundle = Bundle()
            val f = BraroViaTicketFragment2()

            bundle.putSerializable("SHOW_TICKET_KEY", showTicketData)
            bundle.putBoolean("IS_REACTIVATION", isReactivation)

            f.arguments = bundle
            return f
        }
    }
}
