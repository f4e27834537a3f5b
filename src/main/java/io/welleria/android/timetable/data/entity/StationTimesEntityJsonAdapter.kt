/*
 * Maps StationTimesEntity to and from JSON under the station1 and station2 key names set by its
 * Json annotations. fromJson reads each known key into a local and records with flags whether each
 * station key appeared. It then builds a default instance and overwrites only what was read.
 * Either station may be null, but a null times list is an error. toJson writes the keys in the
 * same order as the options table.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StationTimesEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationTimesEntity>() {
    /**
     * Indexes follow this order, not the order of the class: 2 is station2Times and 3 is station2,
     * so the when branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("station1", "station1Times",
            "station2Times", "station2")

    /**
     * One adapter is shared by both stations. Its result is stored without a null check, so a JSON
     * null station becomes null.
     */
    private val nullableFavoriteStationEntityAdapter: JsonAdapter<FavoriteStationEntity?> =
            moshi.adapter(FavoriteStationEntity::class.java, emptySet(), "fromStation")

    /**
     * One adapter is also shared by both time lists.
     */
    private val listOfStationTimeEntityAdapter: JsonAdapter<List<StationTimeEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StationTimeEntity::class.java),
            emptySet(), "stationFromTimes")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("StationTimesEntity").append(')') }

    override fun fromJson(reader: JsonReader): StationTimesEntity {
        reader.beginObject()
        var fromStation: FavoriteStationEntity? = null
        // Marks whether station1 appeared. Since the default is null, an absent key and an
        // explicit null give the same result.
        var fromStationSet = false
        var stationFromTimes: List<StationTimeEntity>? = null
        var stationToTimes: List<StationTimeEntity>? = null
        var toStation: FavoriteStationEntity? = null
        var toStationSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fromStation = nullableFavoriteStationEntityAdapter.fromJson(reader)
                    fromStationSet = true
                }
                // unexpectedNull receives the property name and the JSON key separately, so an
                // error names both stationFromTimes and station1Times.
                1 -> stationFromTimes = listOfStationTimeEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stationFromTimes", "station1Times", reader)
                2 -> stationToTimes = listOfStationTimeEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stationToTimes", "station2Times", reader)
                3 -> {
                    toStation = nullableFavoriteStationEntityAdapter.fromJson(reader)
                    toStationSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"station1":null,"station1Times":[]} gives a null fromStation, an empty
        // stationFromTimes, the default empty stationToTimes, and a null toStation.
        return StationTimesEntity().also {
            if (fromStationSet) {
                it.fromStation = fromStation
            }
            it.stationFromTimes = stationFromTimes ?: it.stationFromTimes
            it.stationToTimes = stationToTimes ?: it.stationToTimes
            if (toStationSet) {
                it.toStation = toStation
            }
        }
    }

    /**
     * A null value throws. The keys are written as station1, station1Times, station2Times, then
     * station2.
     */
    override fun toJson(writer: JsonWriter, value: StationTimesEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("station1")
        nullableFavoriteStationEntityAdapter.toJson(writer, value.fromStation)
        writer.name("station1Times")
        listOfStationTimeEntityAdapter.toJson(writer, value.stationFromTimes)
        writer.name("station2Times")
        listOfStationTimeEntityAdapter.toJson(writer, value.stationToTimes)
        writer.name("station2")
        nullableFavoriteStationEntityAdapter.toJson(writer, value.toStation)
        writer.endObject()
    }
}
