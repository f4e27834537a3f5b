/*
 * Drawer screen with no arguments that returns a fresh TalvoVoSuccessFragment on each request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.fenberia.TalvoVoSuccessFragment

class TalvoVoSuccessDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = TalvoVoSuccessFragment()
}
