package app.brarovia

import android.os.Bundle
import app.model2.ShowTicketData
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R

/**
 * NFC ticket screen opened by ShowTicketDrawerScreen (activation, reactivation or exit at the
 * wicket). Written from its callers: it only holds its arguments.
 */
class BraroViaTicketFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_brarovia_ticket

    companion object {

        /**
         * Keys: "SHOW_TICKET_KEY", "IS_REACTIVATION", "IS_EXIT_MODE".
         */
        fun newInstance(showTicketData: ShowTicketData, isReactivation: Boolean, isExitMode: Boolean): BraroViaTicketFragment {
            val bundle = Bundle()
            val f = BraroViaTicketFragment()

            bundle.putSerializable("SHOW_TICKET_KEY", showTicketData)
            bundle.putBoolean("IS_REACTIVATION", isReactivation)
            bundle.putBoolean("IS_EXIT_MODE", isExitMode)

            f.arguments = bundle
            return f
        }
    }
}
