/*
 * Dagger module that builds an OrderRepository from the API, preferences and database. It then
 * combines that repository with four other bindings from the graph into a TicketLoader. Only the
 * OrderRepository comes from this module; the station, ticket, created-orders and analytics
 * dependencies are bound in other modules.
 */
package app.di3

import app.analytics.TicketAnalyticsReporter
import app.checkout.TicketLoader
import app.error.TimetableApi
import app.repository.CreatedOrdersStore
import app.repository.OrderRepository
import app.repository.StationDictionaryRepository
import app.repository.TicketRepository
import app.storage.PreferencesStore
import dagger.Module
import dagger.Provides
import io.welleria.android.timetable.data.source.db.DatabaseRepository

@Module
class MyTicketsModule {
    @Provides
    fun provideMyTicketsRepository(
        api: TimetableApi,
        appPrefs: PreferencesStore,
        database: DatabaseRepository
    ): OrderRepository = OrderRepository(api, appPrefs, database)

    /**
     * Arguments are passed positionally in their declared order, so any change to TicketLoader's
     * parameter order must be mirrored here. The name analyticsRepository refers to a
     * CreatedOrdersStore.
     */
    @Provides
    fun provideMyTicketsUseCase(
        myTicketsRepository: OrderRepository,
        stationsRepository: StationDictionaryRepository,
        ticketActivateRepository: TicketRepository,
        analyticsRepository: CreatedOrdersStore,
        analyticsManager: TicketAnalyticsReporter
    ): TicketLoader = TicketLoader(
        myTicketsRepository,
        stationsRepository,
        ticketActivateRepository,
        analyticsRepository,
        analyticsManager
    )
}
