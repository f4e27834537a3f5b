/*
 * Screen that builds CashBackFragment through create, forwarding an optional AppScreen to redirect
 * to, and carries the CASH_BACK drawer item.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.screens.CashBackFragment
import screens.AppScreen
import app.timetable.main.DrawerItem

class CashBackScreen(private val redirectTo: AppScreen? = null) : DrawerAppScreen(item = DrawerItem.CASH_BACK) {

    override fun createFragment(): Fragment = CashBackFragment.create(redirectTo)
}
