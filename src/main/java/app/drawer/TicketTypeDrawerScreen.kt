/*
 * Drawer screen that passes its activation type to TutorialHostFragment.newInstance to build the
 * fragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.viewstate.ActivationType
import app.viewstate.TutorialHostFragment

class TicketTypeDrawerScreen(private val type: ActivationType) : DrawerAppScreen() {

	override fun getFragment(): Fragment = TutorialHostFragment.newInstance(type)
}
