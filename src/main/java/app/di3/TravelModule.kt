/*
 * Dagger module that builds a TrainCategoryRepository2 from the API, database and preferences,
 * then wraps it in a PlaceholderUseCase. Both providers are unscoped, so each injection point
 * receives fresh objects.
 */
package app.di3

import app.checkout.PlaceholderUseCase
import app.error.TimetableApi
import app.repository.TrainCategoryRepository2
import app.storage.PreferencesStore
import dagger.Module
import dagger.Provides
import io.welleria.android.timetable.data.source.db.DatabaseRepository

@Module
class TravelModule {
    @Provides
    fun provideTravelRepository(
        api: TimetableApi,
        database: DatabaseRepository,
        prefs: PreferencesStore
    ): TrainCategoryRepository2 = TrainCategoryRepository2(api, database, prefs)

    @Provides
    fun provideTravelUseCase(repository: TrainCategoryRepository2): PlaceholderUseCase = PlaceholderUseCase(repository)
}
