/*
 * Dagger module that chains two providers: a LatenessRepository built on the TimetableApi, which
 * Dagger then passes into the LatenessInteractor provider.
 */
package app.di3

import app.checkout.LatenessInteractor
import app.error.TimetableApi
import dagger.Module
import dagger.Provides
import io.welleria.android.timetable.data.repository.LatenessRepository

@Module
class LatenessModule {
    @Provides
    fun provideLatenessRepository(api: TimetableApi): LatenessRepository = LatenessRepository(api)

    @Provides
    fun provideLatenessUseCase(repository: LatenessRepository): LatenessInteractor = LatenessInteractor(repository)
}
