/*
 * Fetches from the API the tariffs available between two stations on a date. tariffIds and the
 * nullable trainCategoryIds go to the API unchanged, and the Single is returned as it is.
 */
package app.repository

import io.welleria.android.timetable.data.entity.AvailableTariffEntity
import io.welleria.android.timetable.data.entity.DeviceInfo
import app.error.TimetableApi
import app.storage.PreferencesStore
import io.reactivex.Single

class TariffRepository(
  private val api: TimetableApi,
  private val appPrefs: PreferencesStore,
  private val deviceInfo: DeviceInfo
) {

  fun getAvailableTariffs(
    fromStationId: Long,
    toStationId: Long,
    date: String,
    tariffIds: String,
    trainCategoryIds: String?
  ): Single<List<AvailableTariffEntity>> {
    return api.getAvailableTariffs(
      fromStationId,
      toStationId,
      date,
      tariffIds,
      trainCategoryIds
    )
  }

}
