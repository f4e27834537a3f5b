/*
 * Screen that carries the SETTINGS drawer item and gets its fragment from SettingsFragment.create
 * with no arguments.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.presentation.settings.SettingsFragment

/**
 * class to navigate to Settings
 */
class SettingsScreen : DrawerAppScreen(item = DrawerItem.SETTINGS) {

    override fun createFragment(): Fragment = SettingsFragment.create()

}
