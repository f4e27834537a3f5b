/*
 * Drawer screen with no arguments that returns a new NfcQrActivateFragment every time it is asked.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.NfcQrActivateFragment

class NfcQrActivateDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = NfcQrActivateFragment()
}
