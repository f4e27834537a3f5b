/*
 * Wraps the announcement DAO of the local database to clear, save, read and mark announcements,
 * and passes remote announcement requests straight to the API. Local methods return their results
 * directly, while getAnnouncement returns the API's Rx Single.
 */
package app.repository

import io.welleria.android.timetable.data.entity.AnnouncementEntity
import io.welleria.android.timetable.data.source.db.DatabaseRepository
import app.error.TimetableApi
import io.reactivex.Single

class AnnouncementRepository(
  private val api: TimetableApi,
  private val database: DatabaseRepository
) {

  fun clearAnnouncements() {
    database.announcementDao().deleteAll()
  }

  fun saveAnnouncement(announcement: AnnouncementEntity) {
    database.announcementDao().insert(announcement)
  }

  fun getLatestAnnouncement()= database.announcementDao().getLatest()

  fun getUnreadAnnouncement(): AnnouncementEntity? {
    // Passes false, so this asks for one announcement not yet read, and it returns null when there
    // is none.
    return database.announcementDao().getByReadState(false)
  }

  /**
   * Returns null when no announcement with this id is saved locally.
   */
  fun getAnnouncementById(id: Long): AnnouncementEntity? {
    return database.announcementDao().getById(id)
  }

  fun setAnnouncementRead(announcementId: Long, isRead: Boolean) {
    database.announcementDao().setRead(announcementId, isRead)
  }

  fun getAnnouncement(
    id: Long?,
    timeout: Long
  ): Single<AnnouncementEntity> {
    // A null id is forwarded as it is, together with the timeout.
    return api.getAnnouncement(id, timeout)
  }
}
