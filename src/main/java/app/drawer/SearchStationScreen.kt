/*
 * Screen that forwards two optional stations, a StationType and a SearchTag to
 * SearchStationFragment.newInstance, in constructor order.
 */
package app.drawer

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.data.source.local.constants.SearchTag
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.presentation.searchstation.SearchStationFragment

/**
 * class to navigate to search station
 */
class SearchStationScreen(
    private val depStation: LocalStation?,
    private val destStation: LocalStation?,
    private val selectedStation: StationType,
    private val searchTag: SearchTag
): DrawerAppScreen() {

    /**
     * The stations may be null, but selectedStation and searchTag are required, so every call
     * passes a non-null type and tag.
     */
    override fun createFragment(): Fragment =
        SearchStationFragment.newInstance(depStation, destStation, selectedStation, searchTag)

}
