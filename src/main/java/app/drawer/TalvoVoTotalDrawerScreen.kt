/*
 * Drawer screen with no arguments that builds a new TalvoVoTotalFragment every time it is asked.
 */
package app.drawer

import androidx.fragment.app.Fragment
import ui.express2.TalvoVoTotalFragment

class TalvoVoTotalDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = TalvoVoTotalFragment()
}
