/*
 * Screen that passes an optional schedule filter and date to BuyTicketFragment.newInstance. It
 * also hands the BUY_TICKET drawer item to DrawerAppScreen.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.welleria.android.timetable.presentation.buyticket.BuyTicketFragment
import app.timetable.main.DrawerItem
import org.threeten.bp.LocalDate

/**
 * Both arguments default to null, so BuyTicketScreen() passes null for each to the factory.
 */
class BuyTicketScreen(
    private val scheduleFilter: ScheduleFilter? = null,
    private val date: LocalDate? = null
) : DrawerAppScreen(item = DrawerItem.BUY_TICKET) {

    override fun createFragment(): Fragment = BuyTicketFragment.newInstance(scheduleFilter, date)

}
