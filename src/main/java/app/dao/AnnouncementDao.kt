/*
 * Declares storage access for announcement entities: insert, lookup by id, by latest or by read
 * state, read-flag updates and clearing everything.
 */
package app.dao

import io.welleria.android.timetable.data.entity.AnnouncementEntity

interface AnnouncementDao {
    fun insert(entity: AnnouncementEntity)

    fun getById(id: Long): AnnouncementEntity?

    fun getLatest(): AnnouncementEntity?

    fun getByReadState(isRead: Boolean): AnnouncementEntity?

    fun setRead(id: Long, isRead: Boolean)

    fun deleteAll()

}
