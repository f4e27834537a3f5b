/*
 * Drawer screen that holds a passenger type, title, item position and minimum age, and forwards
 * all four in that order to ExpressPassengersFragment.create.
 */
package app.drawer

import androidx.fragment.app.Fragment
import express.passenger.ExpressPassengersFragment
import rail.ticket.PassengerType

class PassengerTypeDrawerScreen(
	private val passengerType: PassengerType,
	private val title: String,
	private val itemPosition: Int,
	private val minAge: Int
) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return ExpressPassengersFragment.create(passengerType, title, itemPosition, minAge)
	}
}
