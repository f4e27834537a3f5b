/*
 * Dagger module with two independent providers. One builds an AppSettingsInteractor from the
 * settings repository and a CreatedOrdersStore; the other creates a Repository with no arguments.
 */
package app.di3

import app.checkout.AppSettingsInteractor
import app.repository.AppSettingsRepository
import app.repository.CreatedOrdersStore
import app.share.Repository
import dagger.Module
import dagger.Provides

@Module
class SettingsModule2 {
    @Provides
    fun provideSettingsUseCase(
        settingsRepository: AppSettingsRepository,
        analyticsRepository: CreatedOrdersStore
    ): AppSettingsInteractor = AppSettingsInteractor(settingsRepository, analyticsRepository)

    @Provides
    fun provideSettingsHelper(): Repository = Repository()
}
