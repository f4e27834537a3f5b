/*
 * Drawer screen that passes its ticket data to a new BriveLiaFragment on each request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import brivelia.BriveLiaFragment
import app.model2.ShowTicketData

class ShowTicketDetailsDrawerScreen(private val showTicketData: ShowTicketData) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return BriveLiaFragment.newInstance(showTicketData)
	}
}
