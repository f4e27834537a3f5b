package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import app.brarovia.BraroViaTicketFragment
import app.brarovia.BraroViaTicketFragment2

class ShowTicketDrawerScreen(
	private val showTicketData: ShowTicketData,
	private val isReactivation: Boolean = false,
	private val isExitMode: Boolean = false
) : DrawerAppScreen() {

	/**
	 * Exit mode always uses BraroViaTicketFragment. BraroViaTicketFragment2 is used only for
	 * the NFC validator tutorial and never receives isExitMode.
	 */
	override fun getFragment(): Fragment =
		if (isExitMode || TutorialType.fromName(showTicketData.instruction) != TutorialType.NFC_VALIDATOR_TUTORIAL) {
			BraroViaTicketFragment.newInstance(showTicketData, isReactivation, isExitMode)
		} else {
			BraroViaTicketFragment2.newInstance(showTicketData, isReactivation)
		}
}
