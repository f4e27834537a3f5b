/*
 * Drawer screen that passes ticket data and a reactivation flag, false unless given, to the QR
 * scanner fragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import io.welleria.android.timetable.presentation.qrscanner.QRScannerFragment

class QrScannerDrawerScreen(
	private val showTicketData: ShowTicketData,
	private val isReactivation: Boolean = false
) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return QRScannerFragment.newInstance(showTicketData, isReactivation)
	}
}
