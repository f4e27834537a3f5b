/*
 * Builds the legacy migration from a context, the settings repository, the personal data store and
 * the stations interactor. All four come from the caller, so they must exist before this provider
 * runs.
 */
package app.di3

import android.content.Context
import app.checkout.LegacyMigration
import app.checkout.StationsInteractor
import app.repository.AppSettingsRepository
import app.repository.PersonalDataStore

class PersonalDataModule {

    fun provideDataUseCase(context: Context, settingsRepository: AppSettingsRepository,
                           personalDataRepository: PersonalDataStore, stationsUseCase: StationsInteractor): LegacyMigration {
        return LegacyMigration(context, settingsRepository, personalDataRepository, stationsUseCase)
    }
}
