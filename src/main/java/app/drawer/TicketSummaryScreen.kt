/*
 * Screen that builds ShowTicketFragment through create, passing the required ShowTicketData
 * unchanged.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import showticket.ShowTicketFragment

class TicketSummaryScreen(private val showTicketData: ShowTicketData) : DrawerAppScreen() {

    override fun createFragment(): Fragment = ShowTicketFragment.create(showTicketData)

}
