/*
 * Screen whose fragment comes from StartPointFragment.newInstance, which takes no arguments.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.settings.startpoint.StartPointFragment

class StartPointScreen : DrawerAppScreen() {

    override fun createFragment(): Fragment = StartPointFragment.newInstance()

}
