/*
 * Screen that hands its required ShowTicketData to ThanksBuyingFragment.newInstance, so the ticket
 * data is fixed at construction.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.ShowTicketData
import io.welleria.android.timetable.presentation.thanksbuying.ThanksBuyingFragment

class ThanksBuyingScreen(private val showTicketData: ShowTicketData) : DrawerAppScreen() {

    override fun createFragment(): Fragment = ThanksBuyingFragment.newInstance(showTicketData)

}
