/*
 * Drawer screen with no arguments that builds a new TalvoVoListFragment every time it is asked.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.cylario.TalvoVoListFragment

class TalvoVoListDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = TalvoVoListFragment()
}
