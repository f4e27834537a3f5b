/*
 * Screen that builds a new TutorialFragment with its no-argument constructor. It sets no drawer
 * item.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.tutorial.TutorialFragment

/**
 * class to navigate to Tutorial
 */
class TutorialScreen : DrawerAppScreen() {

    override fun createFragment(): Fragment = TutorialFragment()
}
