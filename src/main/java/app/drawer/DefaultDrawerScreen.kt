/*
 * Drawer screen with no arguments that builds a new ExpressCarTypesFragment each time.
 */
package app.drawer

import androidx.fragment.app.Fragment
import express.ExpressCarTypesFragment

class DefaultDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = ExpressCarTypesFragment()
}
