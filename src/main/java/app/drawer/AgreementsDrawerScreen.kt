/*
 * Drawer screen with no arguments that builds a new AgreementsFragment each time its fragment is
 * requested.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.agreements.AgreementsFragment

class AgreementsDrawerScreen : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return AgreementsFragment()
	}
}
