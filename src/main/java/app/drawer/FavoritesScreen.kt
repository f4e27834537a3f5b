/*
 * Screen that creates FavoritesFragment through newInstance and passes the FAVORITES drawer item
 * to DrawerAppScreen.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.presentation.favorites.FavoritesFragment

/**
 * class to favorites screen
 */
class FavoritesScreen : DrawerAppScreen(item = DrawerItem.FAVORITES) {

    override fun createFragment(): Fragment = FavoritesFragment.newInstance()

}
