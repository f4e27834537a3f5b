/*
 * Builds the schedule repository from the timetable API, the database and
 * TrainCategoryRepository2. It then builds the schedule loader, which takes only that repository,
 * so the repository must be created first.
 */
package app.di3

import app.checkout.ScheduleLoader
import app.error.TimetableApi
import app.repository.ScheduleRepository
import app.repository.TrainCategoryRepository2
import io.welleria.android.timetable.data.source.db.DatabaseRepository

class DetailScheduleModule {

    fun provideDetailScheduleRepository(api: TimetableApi, database: DatabaseRepository, trainCategoryRepository: TrainCategoryRepository2): ScheduleRepository {
        return ScheduleRepository(api, database, trainCategoryRepository)
    }

    fun provideDetailScheduleUseCase(detailScheduleRepository: ScheduleRepository): ScheduleLoader {
        return ScheduleLoader(detailScheduleRepository)
    }
}
