/*
 * Drawer screen that passes an error code, zero by default, to the failure fragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import express.returnfailed.TalvoVoFailedFragment

class ErrorDrawerScreen(private val errorCode: Int = 0) : DrawerAppScreen() {

	override fun getFragment(): Fragment = TalvoVoFailedFragment.newInstance(errorCode)
}
