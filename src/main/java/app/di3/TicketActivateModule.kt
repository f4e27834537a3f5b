/*
 * Dagger module that builds a TicketRepository from the API and preferences and passes it to the
 * TicketActivationInteractor provider. The same TicketRepository binding is also consumed by
 * TicketLoader in MyTicketsModule.
 */
package app.di3

import app.checkout.TicketActivationInteractor
import app.error.TimetableApi
import app.repository.TicketRepository
import app.storage.PreferencesStore
import dagger.Module
import dagger.Provides

@Module
class TicketActivateModule {
    @Provides
    fun provideTicketActivateRepository(
        api: TimetableApi,
        appPrefs: PreferencesStore
    ): TicketRepository = TicketRepository(api, appPrefs)

    @Provides
    fun provideTicketActivateUseCase(repository: TicketRepository): TicketActivationInteractor = TicketActivationInteractor(repository)
}
