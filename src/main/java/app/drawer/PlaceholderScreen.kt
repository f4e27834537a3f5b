/*
 * Screen that creates an ExpressBookingFragment through its no-argument constructor.
 */
package app.drawer

import androidx.fragment.app.Fragment
import booking.express.ExpressBookingFragment

class PlaceholderScreen : DrawerAppScreen() {
    override fun createFragment(): Fragment = ExpressBookingFragment()
}
