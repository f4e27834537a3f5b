/*
 * Converts an AnnouncementEntity into an Announcement by passing its seven fields positionally;
 * list conversion comes from the inherited EntityMapper.mapList.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.AnnouncementEntity
import io.welleria.android.timetable.domain.model.Announcement

class AnnouncementMapper : EntityMapper<AnnouncementEntity, Announcement>() {
    override fun map(entity: AnnouncementEntity): Announcement {
        return with(entity) {
            Announcement(id, date, message, link, createdAt, updatedAt, read)
        }
    }
}
