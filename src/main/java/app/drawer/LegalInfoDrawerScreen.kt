/*
 * Drawer screen with no arguments whose fragment comes from the newInstance factory of
 * LegalInfoFragment.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.rightinfo.LegalInfoFragment

class LegalInfoDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment = LegalInfoFragment.newInstance()
}
