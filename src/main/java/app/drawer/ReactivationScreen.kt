/*
 * Screen that passes its required ShowTicketData to ReactivationFragment.newInstance. The same
 * data type feeds several other ticket screens in this package.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import io.welleria.android.timetable.presentation.showticket.reactivation.ReactivationFragment

class ReactivationScreen(private val showTicketData: ShowTicketData) : DrawerAppScreen() {

    override fun createFragment(): Fragment = ReactivationFragment.newInstance(showTicketData)

}
