/*
 * Screen that forwards a FragmentArgs value from express.cartypes.state to
 * LatenessGetRefFragment.newInstance without changing it.
 */
package app.drawer

import androidx.fragment.app.Fragment
import express.cartypes.state.FragmentArgs
import io.welleria.android.timetable.presentation.info.lateness.getnew.getref.LatenessGetRefFragment

class LatenessGetRefScreen(private val data: FragmentArgs) : DrawerAppScreen() {

    override fun createFragment(): Fragment = LatenessGetRefFragment.newInstance(data)
}
