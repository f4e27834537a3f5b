/*
 * Wraps the app settings repository in the settings use case, a new one per call.
 */
package app.di3

import app.checkout.SettingsUseCase
import app.repository.AppSettingsRepository

class SettingsModule {

    fun provideSettingsUseCase(settingsRepository: AppSettingsRepository): SettingsUseCase {
        return SettingsUseCase(settingsRepository)
    }
}
