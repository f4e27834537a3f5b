/*
 * Drawer screen that carries a CreatingOrderModel and hands it to the payment methods fragment it
 * builds.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.payments.PaymentMethodsFragment
import io.welleria.android.timetable.domain.model.CreatingOrderModel

class CreatingOrderDrawerScreen(private val creatingOrderModel: CreatingOrderModel) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return PaymentMethodsFragment.newInstance(creatingOrderModel)
	}
}
