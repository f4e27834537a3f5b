/*
 * Drawer screen that passes its ExpressPassengerInfoData to a new PassengerInfoFragment on each
 * request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.documentform.PassengerInfoFragment
import app.express2.ExpressPassengerInfoData

class PassengerInfoDrawerScreen(private val passengerInfo: ExpressPassengerInfoData) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return PassengerInfoFragment.newInstance(passengerInfo)
	}
}
