/*
 * Drawer screen that holds ticket data and a payment type id and forwards them unchanged to
 * DrabeViaFragment.newInstance.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.drabevia.DrabeViaFragment
import app.model2.ShowTicketData

class PaymentTypeDrawerScreen(
	private val showTicketData: ShowTicketData,
	private val paymentTypeId: Long
) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return DrabeViaFragment.newInstance(showTicketData, paymentTypeId)
	}
}
