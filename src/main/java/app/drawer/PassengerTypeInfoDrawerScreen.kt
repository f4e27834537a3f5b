/*
 * Drawer screen that pairs passenger info data with a passenger type and hands both to
 * ExpressPassengerInfoFragment.newInstance on every fragment request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.beneficiary.ExpressPassengerInfoFragment
import app.express2.ExpressPassengerInfoData
import rail.ticket.PassengerType

class PassengerTypeInfoDrawerScreen(
	private val passengerInfo: ExpressPassengerInfoData,
	private val passengerType: PassengerType
) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return ExpressPassengerInfoFragment.newInstance(passengerInfo, passengerType)
	}
}
