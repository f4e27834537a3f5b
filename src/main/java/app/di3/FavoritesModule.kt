/*
 * Dagger module for favorites that builds a FavoritesRepository from the API, database,
 * preferences and device info. Dagger then feeds that repository, with a CalreTec, into the
 * FavoritesInteractor provider.
 */
package app.di3

import app.checkout.FavoritesInteractor
import app.error.TimetableApi
import app.calretec.CalreTec
import app.repository.FavoritesRepository
import app.storage.PreferencesStore
import dagger.Module
import dagger.Provides
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.source.db.DatabaseRepository

@Module
class FavoritesModule {
    @Provides
    fun provideFavoritesRepository(
        api: TimetableApi,
        database: DatabaseRepository,
        appPrefs: PreferencesStore,
        deviceInfo: DeviceInfo
    ): FavoritesRepository = FavoritesRepository(api, database, appPrefs, deviceInfo)

    /**
     * Takes its repository from provideFavoritesRepository above. Neither provider is scoped, so
     * each injection gets new instances.
     */
    @Provides
    fun provideFavoritesUseCase(
        repository: FavoritesRepository,
        calreTecManager: CalreTec
    ): FavoritesInteractor = FavoritesInteractor(repository, calreTecManager)
}
