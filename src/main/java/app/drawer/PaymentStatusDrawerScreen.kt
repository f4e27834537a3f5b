/*
 * Drawer screen that carries ticket data and a payment type id and passes both to the newInstance
 * factory of PaymentDetailsFragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import app.payment.view.PaymentDetailsFragment

class PaymentStatusDrawerScreen(
	private val showTicketData: ShowTicketData,
	private val paymentTypeId: Long
) : DrawerAppScreen() {

	override fun getFragment(): Fragment = PaymentDetailsFragment.newInstance(showTicketData, paymentTypeId)
}
