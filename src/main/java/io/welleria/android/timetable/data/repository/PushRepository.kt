/*
 * Reads and dismisses push messages stored for this device, passing the device id from DeviceInfo
 * to every API call. Push pages are fetched at a fixed size, and each page is reduced to its list
 * of PushDto items. PushDto and PushListResponse describe the JSON shapes, with generated
 * adapters.
 */
package io.welleria.android.timetable.data.repository

import com.squareup.moshi.JsonClass
import io.welleria.android.timetable.data.entity.DeviceInfo
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Single
import app.error.TimetableApi

class PushRepository internal constructor(
        private val deviceInfo: DeviceInfo,
        private val api: TimetableApi) {

    /**
     * The page size is always 20. Only the pushes list is kept, so the page counters in the
     * response never reach callers.
     */
    fun getPushes(pageNum: Int): Single<List<PushDto>> = api.getPushes(deviceInfo.deviceId, pageNum, 20)
            .map { it.pushes }

    fun dismissPush(pushId: Long): Completable = api.deletePush(deviceInfo.deviceId, pushId)


    @JsonClass(generateAdapter = true)
    data class PushDto(
            val body: String,
            val fromStation: Long,
            val toStation: Long,
            val id: Long,
            val newsId: Long,
            val openType: String,
            val pages: String,
            val processAt: LocalDateTime?,
            val title: String
    )

    @JsonClass(generateAdapter = true)
    data class PushListResponse(
            val currentElements: Int,
            val currentPage: Int,
            val pushes: List<PushDto>
    )
}
