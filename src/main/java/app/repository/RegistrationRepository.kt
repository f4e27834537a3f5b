package app.repository

import io.welleria.android.timetable.data.entity.RegistrationRequest
import app.error.TimetableApi
import sh.b_2

class RegistrationRepository(private val api: TimetableApi) {

  /**
   * Passes the request straight to the API and keeps no local state.
   */
  fun register(request: RegistrationRequest): b_2 {
    return api.register(request)
  }

}
