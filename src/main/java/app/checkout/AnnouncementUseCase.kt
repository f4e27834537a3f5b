/*
 * Refreshes the one locally stored announcement from the server and returns the stored unread one
 * mapped to Announcement. loadAnnouncement runs the private helpers in a fixed order: latest
 * stored id, server fetch, read-flag carry-over, replace, then unread lookup. markAsRead sets the
 * read flag that the next refresh carries over.
 */
package app.checkout

import app.error.Result
import app.mapper.AnnouncementMapper
import app.repository.AnnouncementRepository
import app.share.singleSchedulers
import app.share.singleToMaybe
import app.share.completableSchedulers
import io.welleria.android.timetable.data.entity.AnnouncementEntity
import io.welleria.android.timetable.domain.model.Announcement
import io.reactivex.Completable
import io.reactivex.Single

class AnnouncementUseCase(
    private val repository: AnnouncementRepository
) {
    fun loadAnnouncement(): Single<Result<Announcement>> {
        return Single.fromCallable { getCurrentAnnouncementId() }
            .flatMap { loadAnnouncementFromServer(it) }
            .doOnSuccess { announcement ->
                val existingAnnouncement = repository.getAnnouncementById(announcement.id)
                // Copying read before clearAnnouncements keeps an announcement already marked read
                // from turning unread again, because the old row is gone after the clear.
                if (existingAnnouncement != null) {
                    announcement.read = existingAnnouncement.read
                }
                repository.clearAnnouncements()
                repository.saveAnnouncement(announcement)
            }
            .flatMap { Single.fromCallable { getUnreadAnnouncement() } }
            .map { AnnouncementMapper().map(it) }
            .compose(singleToMaybe())
            .compose(singleSchedulers())
    }

    private fun getUnreadAnnouncement(): AnnouncementEntity {
        // A null result throws inside fromCallable, so loadAnnouncement emits an error instead of
        // a value, for example when the refreshed announcement was already read.
        return repository.getUnreadAnnouncement()!!
    }

    // -1 stands for "no announcement stored yet"
    private fun getCurrentAnnouncementId(): Long {
        return repository.getLatestAnnouncement()?.id ?: -1L
    }

    private fun loadAnnouncementFromServer(currentId: Long): Single<AnnouncementEntity> {
        // With nothing stored, -1 becomes a null id for the server call.
        return repository.getAnnouncement(if (currentId == -1L) null else currentId, 0)
    }

    fun markAsRead(announcement: Announcement): Completable {
        return Completable.fromAction {
            repository.setAnnouncementRead(announcement.id, true)
        }.compose(completableSchedulers())
    }
}
