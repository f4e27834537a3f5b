/*
 * Wraps the timetable API for lateness references: listing them, creating one, fetching its PDF,
 * emailing it and deleting it. Most methods pass their arguments straight to the API. A few
 * reshape what goes out, such as building the request object or formatting the date. Others
 * reshape what comes back, such as unwrapping the PDF response, its request URL, or replacing an
 * email reply with true. Every call returns the API's reactive type unchanged apart from those
 * mappings.
 */
package io.welleria.android.timetable.data.repository

import android.net.Uri
import com.squareup.moshi.JsonClass
import io.welleria.android.timetable.data.entity.LatenessRefRequest
import io.welleria.android.timetable.data.entity.LatenessRefResponse
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import io.reactivex.Single
import app.error.TimetableApi

class LatenessRepository internal constructor(private val api: TimetableApi) {

    @JsonClass(generateAdapter = true)
    data class SendEmailRequest(
            val id: Long,
            val email: String
    )

    /**
     * Delegates to the API's active-lateness call for the given page.
     */
    fun getLatenessHistory(page: Int) = api.getActiveLateness(page)
    fun getLatenessHistoryPage(page: Int) = api.getLatenessHistory(page)
    /**
     * Fails the stream with a NullPointerException when a response has no body.
     */
    fun getLatenessPdfBody(refId: Long) = api.getLatenessPdf(refId).map { it.body()!! }
    /**
     * Yields the URL that the PDF request was sent to, not the file contents; errors if the call
     * emits no item or more than one.
     */
    fun getLatenessPdfUri(refId: Long) = api.getLatenessPdf(refId).map { Uri.parse(it.raw().request.url.toString()) }.singleOrError()
    /**
     * The date goes out in yyyy-MM-dd form, and the category list is left empty (all categories).
     */
    fun getTravels(depStationId: Long, destStationId: Long, date: LocalDate) = api.getTravels(depStationId, destStationId, date.format(DateTimeFormatter.ISO_LOCAL_DATE), "")
    fun createLatenessRef(date: LocalDate, arrivalTime: LocalDateTime, departureTime: LocalDateTime, fromStationId: Long, toStationId: Long, fromStationName: String, toStationName: String, trainFinishStationId: Long, trainFinishStationName: String, trainStartStationId: Long, trainStartStationName: String, trainNumber: String): Single<LatenessRefResponse> {
        val ref = LatenessRefRequest(date, arrivalTime, departureTime, fromStationId, toStationId, fromStationName, toStationName, trainFinishStationId, trainFinishStationName, trainStartStationId, trainStartStationName, trainNumber)
        return api.createLatenessRef(ref)
    }

    /**
     * The reply content is discarded and replaced by true, so subscribers only learn of success;
     * API errors still reach them.
     */
    fun sendLatenessEmail(latenessId: Long, email: String) = api.sendLatenessEmail(SendEmailRequest(latenessId, email)).map { true }

    fun deleteLateness(latenessId: Long) = api.deleteLateness(latenessId)
}
