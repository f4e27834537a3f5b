package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.welleria.android.timetable.presentation.buyticket.BuyTicketFragment
import app.timetable.main.DrawerItem
import kn.e_2

class BuyTicketScreen(
    private val scheduleFilter: ScheduleFilter? = null,
    private val date: e_2? = null
) : DrawerAppScreen(item = DrawerItem.BUY_TICKET) {

    /**
     * Tagged with DrawerItem.BUY_TICKET; the filter and the date both default to null and are
     * passed on.
     */
    override fun createFragment(): Fragment = BuyTicketFragment.factory.newInstance(scheduleFilter, date)

}
