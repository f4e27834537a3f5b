/*
 * Builds the news repository from the timetable API and the local database, then the news use case
 * over it. Each provider returns a new instance on every call.
 */
package app.di3

import app.checkout.NewsUseCase
import app.error.TimetableApi
import app.repository.NewsRepository
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class TicketModule {

    fun provideTicketRepository(api: TimetableApi, database: DatabaseRepository): NewsRepository {
        return NewsRepository(api, database)
    }

    fun provideTicketUseCase(repository: NewsRepository): NewsUseCase {
        return NewsUseCase(repository)
    }
}
