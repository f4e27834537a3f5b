/*
 * Drawer screen bound to the PASSENGERS item that builds a new PassengersFragment from the
 * timetable package.
 */
package app.drawer

import androidx.fragment.app.Fragment
import timetable.passengers.PassengersFragment
import app.timetable.main.DrawerItem

class PassengersDrawerScreen : DrawerAppScreen(DrawerItem.PASSENGERS) {

	override fun getFragment(): Fragment = timetable.passengers.PassengersFragment()
}
