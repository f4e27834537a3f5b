/*
 * Drawer screen with no arguments that returns a fresh TalvoVoConfirmFragment on each request.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.talvovo.TalvoVoConfirmFragment

class TalvoVoConfirmDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = TalvoVoConfirmFragment()
}
