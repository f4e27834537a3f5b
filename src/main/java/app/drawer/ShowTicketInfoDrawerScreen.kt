/*
 * Drawer screen that hands its ticket data to DrabeViaResultFragment.newInstance whenever its
 * fragment is requested.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import paymentresult.DrabeViaResultFragment

class ShowTicketInfoDrawerScreen(private val showTicketData: ShowTicketData) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return DrabeViaResultFragment.newInstance(showTicketData)
	}
}
