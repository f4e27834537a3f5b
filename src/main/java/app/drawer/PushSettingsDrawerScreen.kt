/*
 * Drawer screen with no arguments whose fragment comes from the create factory of
 * PushSettingsFragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.settings.push.PushSettingsFragment

class PushSettingsDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = PushSettingsFragment.create()
}
