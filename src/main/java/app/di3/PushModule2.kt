/*
 * Dagger module that wraps the graph's PushRepository in a PushCountInteractor, creating a new one
 * on every injection.
 */
package app.di3

import app.checkout.PushCountInteractor
import dagger.Module
import dagger.Provides
import io.welleria.android.timetable.data.repository.PushRepository

@Module
class PushModule2 {
    @Provides
    fun providePushUseCase(
        repository: PushRepository
    ): PushCountInteractor = PushCountInteractor(repository)
}
