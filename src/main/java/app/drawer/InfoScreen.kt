/*
 * Screen that carries the INFO drawer item and gets its fragment from InfoFragment.newInstance
 * with no arguments.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.presentation.info.InfoFragment

/**
 * class to navigate to Info
 */
class InfoScreen : DrawerAppScreen(item = DrawerItem.INFO) {

    override fun createFragment(): Fragment = InfoFragment.newInstance()
}
