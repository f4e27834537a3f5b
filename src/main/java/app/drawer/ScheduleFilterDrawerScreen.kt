/*
 * Drawer screen that hands a possibly null schedule filter to ExpressFragment.newInstance, passing
 * null through unchanged.
 */
package app.drawer

import androidx.fragment.app.Fragment
import app.express.ExpressFragment
import io.welleria.android.timetable.domain.model.ScheduleFilter

class ScheduleFilterDrawerScreen(private val scheduleFilter: ScheduleFilter?) : DrawerAppScreen() {

	override fun getFragment(): Fragment {
		return ExpressFragment.newInstance(scheduleFilter)
	}
}
