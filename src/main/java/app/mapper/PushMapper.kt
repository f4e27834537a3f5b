/*
 * Builds a PushModel from a push DTO. The processing time is formatted as text, and the navigation
 * target is packed into an OpenRoot JSON string with the shared Moshi instance.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.OpenRoot
import io.welleria.android.timetable.data.entity.OpenRootJsonAdapter
import io.welleria.android.timetable.data.repository.PushRepository
import app.push.PushModel
import app.share.AppSingletons
import app.share.formatWithPattern
import org.threeten.bp.LocalDateTime

class PushMapper : EntityMapper<PushRepository.PushDto, PushModel>() {

    /**
     * A null processAt is replaced by a fixed fallback timestamp in the same format. pages is
     * split on commas and trimmed, so an empty string yields one empty entry. A station id of 0
     * becomes null.
     */
    override fun map(data: PushRepository.PushDto): PushModel {
        return PushModel(
            data.id,
            data.processAt?.formatWithPattern("dd MMMM yyyy HH:mm")
                ?: LocalDateTime.of(2023, 1, 1, 0, 0).formatWithPattern("dd MMMM yyyy HH:mm"),
            data.title,
            data.body,
            OpenRootJsonAdapter(AppSingletons.moshi).toJson(
                OpenRoot(
                    null,
                    data.pages.split(",").map { it.trim() },
                    data.newsId,
                    data.fromStation.takeIf { it != 0L },
                    data.toStation.takeIf { it != 0L }?.toString()
                )
            ),
            data.openType,
            false
        )
    }
}
