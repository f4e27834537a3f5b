/*
 * Drawer screen with no arguments that returns a fresh PassengersListFragment on each request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.passengers.PassengersListFragment

class PassengersListDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = PassengersListFragment()
}
