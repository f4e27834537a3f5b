/*
 * Drawer screen with no arguments that returns a fresh ExpressPlacesFragment on each request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.timetable.expressplaces.ExpressPlacesFragment

class ExpressPlacesDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = ExpressPlacesFragment()
}
