/*
 * Exposes the lateness operations of LatenessRepository as RxJava streams: paged history, deleting
 * an entry, fetching a document as a body stream or a Uri, creating a lateness reference, listing
 * travels between two stations on a date, and emailing an entry. Each method forwards its
 * arguments unchanged and returns the repository's stream as it is. Subscription, threading and
 * error handling are therefore left to the repository and the caller. No state is kept beyond the
 * repository reference.
 */
package app.checkout

import android.net.Uri
import io.welleria.android.timetable.data.entity.LatenessHistoryResponse
import io.welleria.android.timetable.data.entity.LatenessRefResponse
import io.welleria.android.timetable.data.entity.TravelResponse
import io.welleria.android.timetable.data.repository.LatenessRepository
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import okhttp3.ResponseBody
import io.reactivex.Completable as Completable
import io.reactivex.Observable as Observable
import io.reactivex.Single as Single

class LatenessInteractor(
    private val repository: LatenessRepository
) {

    fun getLatenessHistory(page: Int): Single<LatenessHistoryResponse> =
        repository.getLatenessHistory(page)

    /**
     * Calls a different repository method from getLatenessHistory with the same page argument, and
     * both yield a LatenessHistoryResponse.
     */
    fun getLatenessHistoryPage(page: Int): Single<LatenessHistoryResponse> =
        repository.getLatenessHistoryPage(page)

    fun cancelLateness(latenessId: Long): Completable {
        return repository.deleteLateness(latenessId)
    }

    /**
     * Streams the document as raw body chunks, while getLatenessDocumentUri yields a single Uri
     * for the same refId.
     */
    fun downloadLatenessDocument(refId: Long): Observable<ResponseBody> = repository.getLatenessPdfBody(refId)

    fun getLatenessDocumentUri(refId: Long): Single<Uri> = repository.getLatenessPdfUri(refId)

    /**
     * All twelve arguments reach the repository in their declared order. Swapping ids or names
     * that share a type would still compile but would mix up stations.
     */
    fun createLatenessRef(
        date: LocalDate,
        arrivalTime: LocalDateTime,
        departureTime: LocalDateTime,
        fromStationId: Long,
        toStationId: Long,
        fromStationName: String,
        toStationName: String,
        trainFinishStationId: Long,
        trainFinishStationName: String,
        trainStartStationId: Long,
        trainStartStationName: String,
        trainNumber: String
    ): Single<LatenessRefResponse> =
        repository.createLatenessRef(
            date, arrivalTime, departureTime,
            fromStationId, toStationId, fromStationName,
            toStationName, trainFinishStationId, trainFinishStationName, trainStartStationId, trainStartStationName, trainNumber
        )

    fun getTravelOptions(
        depStationId: Long,
        destStationId: Long,
        date: LocalDate
    ): Single<List<TravelResponse>> =
        repository.getTravels(
            depStationId,
            destStationId,
            date
        )

    fun sendLatenessByEmail(latenessId: Long, email: String): Single<Boolean> {
        return repository.sendLatenessEmail(latenessId, email)
    }
}
