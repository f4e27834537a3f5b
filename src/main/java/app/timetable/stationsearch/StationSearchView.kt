package app.timetable.stationsearch

import app.mvi.MviView

/**
 * Renders StationSearchState and adds nothing beyond what MviView declares.
 */
interface StationSearchView : MviView<StationSearchState>
