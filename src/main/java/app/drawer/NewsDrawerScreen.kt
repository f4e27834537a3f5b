/*
 * Drawer screen bound to the NEWS item that builds its fragment with NewsFragment.create.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.presentation.news.NewsFragment

class NewsDrawerScreen : DrawerAppScreen(DrawerItem.NEWS) {

	override fun getFragment(): Fragment = NewsFragment.create()
}
