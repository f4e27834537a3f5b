/*
 * Drawer screen that carries one passenger's info data into the passenger details fragment it
 * creates.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.express2.ExpressPassengerInfoData
import app.passengerdetails.PassengerDetailsFragment

class PassengerDetailsDrawerScreen(private val passengerInfo: ExpressPassengerInfoData) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return PassengerDetailsFragment.newInstance(passengerInfo)
	}
}
