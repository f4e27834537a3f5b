/*
 * Drawer screen that hands its RefArgsAlt data to LatenessGetRefFragment through the
 * newInstanceAlt factory.
 */
package app.drawer

import androidx.fragment.app.Fragment
import express.cartypes.state.RefArgsAlt
import io.welleria.android.timetable.presentation.info.lateness.getnew.getref.LatenessGetRefFragment

class LatenessGetRefDrawerScreen(private val data: RefArgsAlt) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return LatenessGetRefFragment.newInstanceAlt(data)
	}
}
