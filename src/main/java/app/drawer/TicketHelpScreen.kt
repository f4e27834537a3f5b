/*
 * Screen that forwards a TutorialType and an Int index to DetailTicketHelpFragment.newInstance.
 * With no arguments, TicketHelpScreen() passes MID2_TUTORIAL and 0.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import io.welleria.android.timetable.presentation.info.tickethelp.DetailTicketHelpFragment

/**
 * class to navigate to TicketHelp
 */
class TicketHelpScreen(
    private val tutorialType: TutorialType = TutorialType.MID2_TUTORIAL,
    private val index: Int = 0
) : DrawerAppScreen() {

    override fun createFragment(): Fragment =
        DetailTicketHelpFragment.newInstance(tutorialType, index)

}
