/*
 * Screen that forwards passenger info data and a PassengerType to PassengersFragment.newInstance,
 * in that order. Both values are required.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.express2.ExpressPassengerInfoData
import rail.ticket.PassengerType
import app.sydelio.PassengersFragment

class PassengerScreen(
    private val passengerInfo: ExpressPassengerInfoData,
    private val passengerType: PassengerType
) : DrawerAppScreen() {

    override fun createFragment(): Fragment = PassengersFragment.newInstance(passengerInfo, passengerType)

}
