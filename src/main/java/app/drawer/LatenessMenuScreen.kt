/*
 * Screen whose fragment comes from LatenessMenuFragment.create, called with no arguments.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.lateness.LatenessMenuFragment

class LatenessMenuScreen : DrawerAppScreen() {

    override fun createFragment(): Fragment = LatenessMenuFragment.create()

}
