/*
 * Screen that forwards a required DetailScheduleParams to DetailScheduleFragment.newInstance. It
 * calls DrawerAppScreen with no drawer item.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.model2.DetailScheduleParams
import io.welleria.android.timetable.presentation.detailschedule.DetailScheduleFragment

class DetailScheduleScreen(
    private val scheduleParams: DetailScheduleParams
) : DrawerAppScreen() {

    override fun createFragment(): Fragment = DetailScheduleFragment.newInstance(scheduleParams)

}
