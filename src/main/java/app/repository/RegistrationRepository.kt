/*
 * Sends a registration request to the API and returns its Completable, which reports only success
 * or failure.
 */
package app.repository

import io.welleria.android.timetable.data.entity.RegistrationRequest
import app.error.TimetableApi
import io.reactivex.Completable

class RegistrationRepository(private val api: TimetableApi) {

  fun register(request: RegistrationRequest): Completable {
    return api.register(request)
  }

}
