/*
 * Screen for the SCHEDULE drawer item that can be built from station objects or from station ids.
 * It picks the matching ScheduleFragment factory from whichever pair was given.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.presentation.schedule.ScheduleFragment
import app.timetable.main.DrawerItem

/**
 * class to navigate to Schedule
 */
class ScheduleScreen : DrawerAppScreen {

    /**
     * Set only by the station constructor; with the id constructor both stay null.
     */
    private var depStation: LocalStation? = null
    private var destStation: LocalStation? = null
    /**
     * These vals are assigned in both constructors. The station constructor sets them to null,
     * which sends createFragment to newInstance.
     */
    private val depStationId: Long?
    private val destStationId: Long?

    constructor(
        depStation: LocalStation?,
        destStation: LocalStation?
    ) : super(item = DrawerItem.SCHEDULE) {
        this.depStation = depStation
        this.destStation = destStation
        this.depStationId = null
        this.destStationId = null
    }

    constructor(
        depStationId: Long?,
        destStationId: Long?
    ) : super(item = DrawerItem.SCHEDULE) {
        this.depStationId = depStationId
        this.destStationId = destStationId
    }

    override fun createFragment(): Fragment {
        // A non-null departure id selects newInstanceById even when destStationId is null, so ids
        // 5 and null give newInstanceById(5, null). An id-built screen with a null departure id
        // falls back to newInstance with two null stations.
        return if (depStationId != null)
            ScheduleFragment.newInstanceById(depStationId, destStationId)
        else
            ScheduleFragment.newInstance(depStation, destStation)
    }
}
