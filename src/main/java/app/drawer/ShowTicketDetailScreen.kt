/*
 * Screen that passes optional ShowTicketData, null by default, to
 * ExpressShowTicketFragment.newInstance. No drawer item is set.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import app.ticket.ExpressShowTicketFragment

class ShowTicketDetailScreen(private val showTicketData: ShowTicketData? = null)
    : DrawerAppScreen() {

    override fun createFragment(): Fragment = ExpressShowTicketFragment.newInstance(showTicketData)


}
