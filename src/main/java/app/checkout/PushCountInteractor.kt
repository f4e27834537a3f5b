/*
 * Reports a push count that is always zero, without using the repository.
 */
package app.checkout

import io.welleria.android.timetable.data.repository.PushRepository
import io.reactivex.Single as Single

class PushCountInteractor(private val pushRepository: PushRepository) {
    fun getPushCount() = Single.just(0)
}
