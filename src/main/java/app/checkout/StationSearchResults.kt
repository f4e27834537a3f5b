/*
 * A BehaviorSubject keeps the latest published station search result, so each new subscriber
 * receives it immediately and then receives later results.
 */
package app.checkout

import io.welleria.android.timetable.domain.model.SearchStationsResult
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class StationSearchResults {
    private val subject: BehaviorSubject<SearchStationsResult> = BehaviorSubject.create()

    fun getSearchResults(): Observable<SearchStationsResult> {
        return subject
    }

    fun publishSearchResult(searchStationsResult: SearchStationsResult) {
        subject.onNext(searchStationsResult)
    }
}
