/*
 * Stores travels in the local database, queries them by route and optional train categories,
 * fetches travels from the API, and keeps the last chosen train category filter as JSON in
 * preferences. saveTrainCategoryFilter and getTrainCategoryFilter use the same Moshi instance and
 * the same List<TrainCategoryViewModel> type, so stored JSON is read back with the type it was
 * written with.
 */
package app.repository

import io.welleria.android.timetable.data.entity.TravelEntity
import io.welleria.android.timetable.data.entity.TravelResponse
import io.welleria.android.timetable.data.source.db.DatabaseRepository
import app.error.TimetableApi
import app.storage.PreferencesStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Single
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel

class TrainCategoryRepository(
  private val api: TimetableApi,
  private val database: DatabaseRepository,
  private val appPrefs: PreferencesStore
) {

  companion object {
    private const val LAST_SCHEDULE_TRAIN_FILTER = "last_schedule_train_filter"
  }

  private val moshi = Moshi.Builder().build()

  fun saveTravels(travels: List<TravelEntity>) {
    database.travelDao().insertAll(travels)
  }

  // Builds a raw query, optionally limited to the given train categories
  fun getTravels(routeId: Int, trainCategoryIds: List<Long>? = null): List<TravelEntity> {
    val query = StringBuilder("SELECT * FROM travel WHERE routeId = $routeId")
    // Skipped for a null or empty list, and the query then returns every travel on the route.
    if (!trainCategoryIds.isNullOrEmpty()) {
      query.append(" and (")
      trainCategoryIds.forEach {
        query.append("trainCategoryId = $it or ")
      }
      // Drops the trailing " or " of four characters. For example, ids [3, 7] give " and
      // (trainCategoryId = 3 or trainCategoryId = 7)".
      query.setLength(query.length - 4)
      query.append(")")
    }
    // The values are written into the SQL text itself, so the bind argument array is empty.
    val simpleQuery = androidx.sqlite.db.SimpleSQLiteQuery(query.toString(), arrayOf<Any>())
    return database.travelDao().search(simpleQuery)
  }

  fun getTravelsFromApi(
    depStationId: Long,
    destStationId: Long,
    date: String,
    trainCategoryIds: String?
  ): Single<List<TravelResponse>> {
    return api.getTravels(depStationId, destStationId, date, trainCategoryIds)
  }

  fun saveTrainCategoryFilter(trainCategories: List<TrainCategoryViewModel>) {
    val type = Types.newParameterizedType(List::class.java, TrainCategoryViewModel::class.java)
    val jsonAdapter = moshi.adapter<List<TrainCategoryViewModel>>(type)
    appPrefs.putString(LAST_SCHEDULE_TRAIN_FILTER, jsonAdapter.toJson(trainCategories))
  }

  fun clearTravels() {
    database.travelDao().deleteAll()
  }

  fun getTrainCategoryFilter(): List<TrainCategoryViewModel> {
    val type = Types.newParameterizedType(List::class.java, TrainCategoryViewModel::class.java)
    val jsonAdapter = moshi.adapter<List<TrainCategoryViewModel>>(type)
    val trainFilterJson = appPrefs.getString(LAST_SCHEDULE_TRAIN_FILTER)
    val trainCategories = if (trainFilterJson == null) {
      emptyList()
    } else {
      // Malformed JSON or a null parse result gives an empty list instead of throwing.
      kotlin.runCatching {
        jsonAdapter.fromJson(trainFilterJson)
      }.getOrNull() ?: emptyList()
    }
    return trainCategories
  }
}
