/*
 * Drawer screen with no arguments that returns a fresh ExpressCheckBookingFragment on every
 * request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.checkbooking.ExpressCheckBookingFragment

class CompanionDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = ExpressCheckBookingFragment()
}
