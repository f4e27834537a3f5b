/*
 * Screen that creates ValidatorActivateFragment through its no-argument constructor and passes
 * nothing to DrawerAppScreen.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator.ValidatorActivateFragment

class ValidatorActivateScreen : DrawerAppScreen() {
    override fun createFragment(): Fragment = ValidatorActivateFragment()
}
