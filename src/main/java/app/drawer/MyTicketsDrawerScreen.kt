/*
 * Drawer screen tied to the MY_TICKETS item, so its equality and hash follow that item.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.presentation.mytickets.MyTicketsFragment

class MyTicketsDrawerScreen : DrawerAppScreen(DrawerItem.MY_TICKETS) {

	override fun getFragment(): Fragment = MyTicketsFragment.newInstance()
}
