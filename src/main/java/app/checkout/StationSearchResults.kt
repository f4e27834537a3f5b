package app.checkout

import io.welleria.android.timetable.domain.model.SearchStationsResult
import ri.c_2
import sh.o_2

class StationSearchResults {
    private val subject: c_2<SearchStationsResult> = c_2.o0()

    fun getSearchResults(): o_2<SearchStationsResult> {
        // Returns the same field that publishSearchResult feeds, not a copy.
        return subject
    }

    fun publishSearchResult(searchStationsResult: SearchStationsResult) {
        subject.c(searchStationsResult)
    }
}
