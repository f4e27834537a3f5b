/*
 * Converts lists of StationTimeEntity to and from JSON. It uses one Moshi instance per converter,
 * and each call builds a List<StationTimeEntity> adapter.
 */
package app.database.migrations

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.welleria.android.timetable.data.entity.StationTimeEntity

class StationTimeListJsonConverter {
    private val moshi = Moshi.Builder().build()

    fun parseStationTimes(json: String): List<StationTimeEntity> {
        val type = Types.newParameterizedType(List::class.java, StationTimeEntity::class.java)
        val adapter = moshi.adapter<List<StationTimeEntity>>(type)
        // A JSON null literal yields null here, which becomes an empty list. Malformed JSON throws
        // instead.
        return adapter.fromJson(json) ?: emptyList()
    }

    fun serializeStationTimes(stations: List<StationTimeEntity>?): String {
        val type = Types.newParameterizedType(List::class.java, StationTimeEntity::class.java)
        val adapter = moshi.adapter<List<StationTimeEntity>>(type)
        return adapter.toJson(stations)
    }
}
