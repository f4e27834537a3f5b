package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate.GetNewLatenessChooseDateFragment

/**
 * class to navigate to lateness date choice
 */
class LatenessChooseDateScreen : DrawerAppScreen() {

    /**
     * Opens the lateness date choice fragment with no arguments.
     */
    override fun createFragment(): Fragment = GetNewLatenessChooseDateFragment.create()

}
