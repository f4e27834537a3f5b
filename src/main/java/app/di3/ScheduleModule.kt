/*
 * Wires the travel schedule in layers. GoogleAdvertProvider serves as the advert provider, and the
 * train category repository is built over the timetable API, the database and preferences. The
 * travel schedule repository then combines these two with settings, the station dictionary and the
 * CalreTec manager. The advert provider and the category repository must therefore be built before
 * the combining one.
 */
package app.di3

import android.content.Context
import app.advert.AdvertProvider
import app.advert.GoogleAdvertProvider
import app.checkout.TravelScheduleRepository
import app.error.TimetableApi
import app.calretec.CalreTec
import app.repository.AppSettingsRepository
import app.repository.StationDictionaryRepository
import app.repository.TrainCategoryRepository
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class ScheduleModule {

    /**
     * Callers see only the AdvertProvider type, so another implementation can be returned here
     * without changing them.
     */
    fun provideAdvertRepository(context: Context): AdvertProvider {
        return GoogleAdvertProvider(context)
    }

    fun provideScheduleUseCase(advertRepository: AdvertProvider, scheduleRepository: TrainCategoryRepository,
                               settingsRepository: AppSettingsRepository, stationsRepository: StationDictionaryRepository,
                               calreTecManager: CalreTec): TravelScheduleRepository {
        return TravelScheduleRepository(advertRepository, scheduleRepository, settingsRepository, stationsRepository, calreTecManager)
    }

    fun provideScheduleRepository(api: TimetableApi, database: DatabaseRepository, appPrefs: PreferencesStore): TrainCategoryRepository {
        return TrainCategoryRepository(api, database, appPrefs)
    }
}
