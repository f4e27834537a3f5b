/*
 * Screen that creates TurnstileActivateFragment through its no-argument constructor, with no
 * drawer item and no arguments.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile.TurnstileActivateFragment

class TurnstileActivateScreen : DrawerAppScreen() {
    override fun createFragment(): Fragment = TurnstileActivateFragment()
}
