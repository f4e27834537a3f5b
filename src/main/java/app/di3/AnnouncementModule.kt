/*
 * Wires announcements in two steps: a repository built from the timetable API and the local
 * database, then a use case over that repository. Each provider returns a new instance on every
 * call.
 */
package app.di3

import app.checkout.AnnouncementUseCase
import app.error.TimetableApi
import app.repository.AnnouncementRepository
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class AnnouncementModule {

    fun provideAnnouncementRepository(api: TimetableApi, database: DatabaseRepository): AnnouncementRepository {
        return AnnouncementRepository(api, database)
    }

    fun provideAnnouncementUseCase(announcementRepository: AnnouncementRepository): AnnouncementUseCase {
        return AnnouncementUseCase(announcementRepository)
    }
}
