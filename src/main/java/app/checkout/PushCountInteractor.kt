package app.checkout

import io.welleria.android.timetable.data.repository.PushRepository
import sh.Single

class PushCountInteractor(private val pushRepository: PushRepository) {
    /**
     * Emits a count of zero on every subscription.
     */
    fun getPushCount() = Single.just(0)
}
