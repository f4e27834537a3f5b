/*
 * Screen that chooses between two tutorial fragments by tutorial type and the supportNfc flag
 * passed in.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import io.welleria.android.timetable.presentation.tickettutorial.TicketTutorialFragment
import app.nfc.tutorial.TutorialFragment2

class TicketTutorialScreen(
    private val tutorialType: TutorialType,
    private val supportNfc: Boolean
) : DrawerAppScreen() {

    override fun createFragment(): Fragment {
        // Only NFC_VALIDATOR_TUTORIAL with supportNfc true gives TutorialFragment2. The same type
        // with false goes to TicketTutorialFragment.create.
        return if (supportNfc && tutorialType == TutorialType.NFC_VALIDATOR_TUTORIAL)
            TutorialFragment2()
        else
            TicketTutorialFragment.create(tutorialType)
    }
}
