/*
 * Drawer screen with no arguments whose fragment comes from the newInstance factory of
 * PushHistoryFragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.pushhistory.PushHistoryFragment

class PushHistoryDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = PushHistoryFragment.newInstance()
}
