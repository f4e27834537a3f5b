/*
 * Dagger module that builds a StationDictionaryRepository from the API, preferences and database.
 * Dagger then passes it, with the settings repository and a Context, into a StationsInteractor.
 */
package app.di3

import android.content.Context
import app.checkout.StationsInteractor
import app.error.TimetableApi
import app.repository.AppSettingsRepository
import app.repository.StationDictionaryRepository
import app.storage.PreferencesStore
import dagger.Module
import dagger.Provides
import io.welleria.android.timetable.data.source.db.DatabaseRepository

@Module
class StationsModule2 {
    /**
     * StationDictionaryRepository's constructor takes appPrefs before database, unlike this
     * method's parameter order; keep that order when editing.
     */
    @Provides
    fun provideStationsRepository(
        api: TimetableApi,
        database: DatabaseRepository,
        appPrefs: PreferencesStore
    ): StationDictionaryRepository = StationDictionaryRepository(api, appPrefs, database)

    /**
     * StationsInteractor takes the Context first, ahead of the two repositories.
     */
    @Provides
    fun provideStationsUseCase(
        stationsRepository: StationDictionaryRepository,
        settingsRepository: AppSettingsRepository,
        context: Context
    ): StationsInteractor = StationsInteractor(context, stationsRepository, settingsRepository)
}
