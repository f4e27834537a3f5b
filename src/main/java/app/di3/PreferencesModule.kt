/*
 * Dagger module whose single provider builds an NfcStatusChecker from the Context and the
 * AppSettingsRepository supplied by the graph.
 */
package app.di3

import android.content.Context
import app.repository.AppSettingsRepository
import app.share.NfcStatusChecker
import dagger.Module
import dagger.Provides

@Module
class PreferencesModule {
    @Provides
    fun providePreferences(
        context: Context,
        settingsRepository: AppSettingsRepository
    ): NfcStatusChecker = NfcStatusChecker(context, settingsRepository)
}
