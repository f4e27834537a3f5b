package app.brarovia

import android.os.Bundle
import app.model2.ShowTicketData
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R

/**
 * NFC ticket screen for the NFC validator tutorial, opened by ShowTicketDrawerScreen (never in exit
 * mode). Written from its callers: it only holds its arguments.
 */
class BraroViaTicketFragment2 : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_brarovia_ticket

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
