/*
 * Screen that builds LatenessListFragment through its no-argument constructor rather than through
 * a factory.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.presentation.info.lateness.list.LatenessListFragment

class LatenessListScreen : DrawerAppScreen() {

    override fun createFragment(): Fragment = LatenessListFragment()

}
