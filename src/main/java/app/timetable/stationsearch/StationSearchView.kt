/*
 * Station search view contract, typed to StationSearchState through the MVI base interface.
 */
package app.timetable.stationsearch

import mvi.MviView

interface StationSearchView : MviView<StationSearchState>
