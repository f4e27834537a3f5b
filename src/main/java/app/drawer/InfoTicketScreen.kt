/*
 * Screen that hands a required ShowTicketData to InfoTicketFragment.newInstance. It sets no drawer
 * item.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import io.welleria.android.timetable.presentation.showticket.info.InfoTicketFragment

class InfoTicketScreen(private val showTicketData: ShowTicketData) : DrawerAppScreen() {

    override fun createFragment(): Fragment = InfoTicketFragment.newInstance(showTicketData)

}
