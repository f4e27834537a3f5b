/*
 * Converts a Schedule to and from a JSON object with nineteen fixed keys, using adapters fetched
 * once from the Moshi instance at construction. fromJson matches each incoming key by its index in
 * options and stores its value in a local. For nullable properties it also records that the key
 * appeared, then builds a default Schedule and overwrites only what the JSON supplied. toJson
 * writes the same keys in options order. Several keys feed properties with different names, such
 * as motionMode into number, so the key list, the when branches and toJson must change together.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate as LocalDate
import org.threeten.bp.LocalDateTime as LocalDateTime

class ScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<Schedule>() {

    /**
     * A name's position in this list is the number its when branch in fromJson uses, so inserting
     * or reordering a name shifts every later branch; selectName returns that index, or -1 when no
     * name matches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "canceled", "cancellationIsPossible", "exceptDates", "finishStation",
            "finishStationId", "finishTime", "id", "motionMode", "onlyByDates",
            "routeId", "rzdTrainCategoryId", "startStation", "startStationId", "startTime",
            "stations", "trainCategory", "trainCategoryType", "trainNumber", "travels"
        )

    /**
     * Built for the primitive boolean type and shared by canceled and cancellationIsPossible;
     * fromJson treats a null result as an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, kotlin.collections.emptySet(), "canceled")

    /**
     * Shared by exceptDates and onlyByDates; elements are read as nullable and fromJson removes
     * null elements before assigning.
     */
    private val nullableListOfLocalDateAdapter: JsonAdapter<List<LocalDate?>?> =
        moshi.adapter<List<LocalDate?>?>(Types.newParameterizedType(List::class.java, LocalDate::class.java), kotlin.collections.emptySet(), "exceptDates")

    private val nullableStationModelAdapter: JsonAdapter<StationModel?> =
        moshi.adapter<StationModel?>(StationModel::class.java, kotlin.collections.emptySet(), "finishStation")

    /**
     * Long::class.javaObjectType requests the boxed Long, so this adapter accepts JSON null,
     * unlike longAdapter built on the primitive type; shared by finishStationId and
     * startStationId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, kotlin.collections.emptySet(), "finishStationId")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, kotlin.collections.emptySet(), "finishTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Shared by motionMode, read into number, and trainNumber, read into note.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "motionMode")

    /**
     * Primitive int adapter shared by routeId and rzdTrainCategoryId, which fill sortOrder and
     * transferCount; fromJson rejects null for both.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "routeId")

    private val nullableListOfScheduleStationAdapter: JsonAdapter<List<ScheduleStation?>?> =
        moshi.adapter<List<ScheduleStation?>?>(Types.newParameterizedType(List::class.java, ScheduleStation::class.java), kotlin.collections.emptySet(), "stations")

    private val nullableTrainCategoryAdapter: JsonAdapter<TrainCategory?> =
        moshi.adapter<TrainCategory?>(TrainCategory::class.java, kotlin.collections.emptySet(), "trainCategory")

    /**
     * Used for trainCategoryType, which fromJson requires to be non-null whenever the key is
     * present.
     */
    private val trainCategoryTypeAdapter: JsonAdapter<TrainCategoryType> = moshi.adapter<TrainCategoryType>(TrainCategoryType::class.java, kotlin.collections.emptySet(), "trainCategoryType")

    private val nullableListOfTravelModelAdapter: JsonAdapter<List<TravelModel?>?> =
        moshi.adapter<List<TravelModel?>?>(Types.newParameterizedType(List::class.java, TravelModel::class.java), kotlin.collections.emptySet(), "travels")

    /**
     * Keys may come in any order; a repeated key overwrites the earlier value and unknown keys are
     * skipped. A JSON null under canceled, cancellationIsPossible, id, routeId, rzdTrainCategoryId
     * or trainCategoryType throws the exception built by Util.unexpectedNull, naming the key and
     * reader path, but leaving any of these keys out is not an error.
     */
    public override fun fromJson(reader: JsonReader): Schedule {
        // Each local stays null until its key is read, so for the six non-nullable keys null means
        // the key was absent, which the apply block below uses to keep Schedule's own default.
        var activated: Boolean? = null
        var deleted: Boolean? = null
        var departures: List<LocalDate?>? = null
        var toStation: StationModel? = null
        var stationId: Long? = null
        var arrivalTime: LocalDateTime? = null
        var id: Long? = null
        var number: String? = null
        var arrivals: List<LocalDate?>? = null
        var sortOrder: Int? = null
        var transferCount: Int? = null
        var fromStation: StationModel? = null
        var categoryId: Long? = null
        var departureTime: LocalDateTime? = null
        var scheduleStations: List<ScheduleStation?>? = null
        var trainCategory: TrainCategory? = null
        var categoryType: TrainCategoryType? = null
        var note: String? = null
        var travels: List<TravelModel?>? = null
        reader.beginObject()
        // Flags for nullable properties that were present in the JSON, even when null
        var _exceptDates_set = 0
        // Most flag names follow the JSON key rather than the local, for example
        // _finishStation_set guards toStation; pair each flag with its local by the branch that
        // sets it.
        var _finishStation_set = 0
        var _finishStationId_set = 0
        var _finishTime_set = 0
        var _number_set = 0
        var _arrivals_set = 0
        var _fromStation_set = 0
        var _categoryId_set = 0
        var _departureTime_set = 0
        var _scheduleStations_set = 0
        var _trainCategory_set = 0
        var _note_set = 0
        var _travels_set = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON key canceled fills activated; cancellationIsPossible below fills deleted.
                0 -> {
                    activated = booleanAdapter.fromJson(reader)
                    activated ?: throw Util.unexpectedNull("canceled", "canceled", reader)
                }
                1 -> {
                    deleted = booleanAdapter.fromJson(reader)
                    deleted ?: throw Util.unexpectedNull(
                        "cancellationIsPossible", "cancellationIsPossible", reader)
                }
                // exceptDates fills departures; the flag is set even when the value is null, so an
                // explicit null replaces the default while a missing key keeps it.
                2 -> {
                    departures = nullableListOfLocalDateAdapter.fromJson(reader)
                    _exceptDates_set = _exceptDates_set or 1
                }
                3 -> {
                    toStation = nullableStationModelAdapter.fromJson(reader)
                    _finishStation_set = _finishStation_set or 1
                }
                4 -> {
                    stationId = nullableLongAdapter.fromJson(reader)
                    _finishStationId_set = _finishStationId_set or 1
                }
                5 -> {
                    arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
                    _finishTime_set = _finishTime_set or 1
                }
                6 -> {
                    id = longAdapter.fromJson(reader)
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                7 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    _number_set = _number_set or 1
                }
                // onlyByDates is read into arrivals through the same list adapter as exceptDates.
                8 -> {
                    arrivals = nullableListOfLocalDateAdapter.fromJson(reader)
                    _arrivals_set = _arrivals_set or 1
                }
                // routeId fills sortOrder and rzdTrainCategoryId below fills transferCount.
                9 -> {
                    sortOrder = intAdapter.fromJson(reader)
                    sortOrder ?: throw Util.unexpectedNull("routeId", "routeId", reader)
                }
                10 -> {
                    transferCount = intAdapter.fromJson(reader)
                    transferCount ?: throw Util.unexpectedNull(
                        "rzdTrainCategoryId", "rzdTrainCategoryId", reader)
                }
                11 -> {
                    fromStation = nullableStationModelAdapter.fromJson(reader)
                    _fromStation_set = _fromStation_set or 1
                }
                // startStationId is read into categoryId.
                12 -> {
                    categoryId = nullableLongAdapter.fromJson(reader)
                    _categoryId_set = _categoryId_set or 1
                }
                13 -> {
                    departureTime = nullableLocalDateTimeAdapter.fromJson(reader)
                    _departureTime_set = _departureTime_set or 1
                }
                14 -> {
                    scheduleStations = nullableListOfScheduleStationAdapter.fromJson(reader)
                    _scheduleStations_set = _scheduleStations_set or 1
                }
                15 -> {
                    trainCategory = nullableTrainCategoryAdapter.fromJson(reader)
                    _trainCategory_set = _trainCategory_set or 1
                }
                16 -> {
                    categoryType = trainCategoryTypeAdapter.fromJson(reader)
                    categoryType ?: throw Util.unexpectedNull(
                        "trainCategoryType", "trainCategoryType", reader)
                }
                // trainNumber is read into note.
                17 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    _note_set = _note_set or 1
                }
                18 -> {
                    travels = nullableListOfTravelModelAdapter.fromJson(reader)
                    _travels_set = _travels_set or 1
                }
            }
        }
        reader.endObject()
        // Schedule is created through its no-argument constructor and then mutated. Non-nullable
        // properties use the elvis fallback: JSON without id keeps whatever Schedule() set, while
        // id 42 overwrites it. Nullable ones check their flag: a missing startTime keeps the
        // default departureTime, but startTime: null sets it to null.
        return Schedule().apply {
            this.activated = activated ?: this.activated
            this.deleted = deleted ?: this.deleted
            // filterNotNull drops null elements, so [d1, null, d2] becomes [d1, d2]; a null list
            // stays null through the safe call.
            if (_exceptDates_set != 0) this.departures = departures?.filterNotNull()
            if (_finishStation_set != 0) this.toStation = toStation
            if (_finishStationId_set != 0) this.stationId = stationId
            if (_finishTime_set != 0) this.arrivalTime = arrivalTime
            this.id = id ?: this.id
            if (_number_set != 0) this.number = number
            if (_arrivals_set != 0) this.arrivals = arrivals?.filterNotNull()
            this.sortOrder = sortOrder ?: this.sortOrder
            this.transferCount = transferCount ?: this.transferCount
            if (_fromStation_set != 0) this.fromStation = fromStation
            if (_categoryId_set != 0) this.categoryId = categoryId
            if (_departureTime_set != 0) this.departureTime = departureTime
            if (_scheduleStations_set != 0)  this.scheduleStations = scheduleStations?.filterNotNull()
            if (_trainCategory_set != 0) this.trainCategory = trainCategory
            this.categoryType = categoryType ?: this.categoryType
            if (_note_set != 0) this.note = note
            if (_travels_set != 0) this.travels = travels?.filterNotNull()
        }
    }

    /**
     * Writes all nineteen keys every time, in options order, each from the property fromJson pairs
     * with it. A null Schedule throws NullPointerException; wrapping the adapter with nullSafe
     * writes null instead.
     */
    public override fun toJson(writer: JsonWriter, value: Schedule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canceled")
        booleanAdapter.toJson(writer, value.activated)
        writer.name("cancellationIsPossible")
        booleanAdapter.toJson(writer, value.deleted)
        writer.name("exceptDates")
        nullableListOfLocalDateAdapter.toJson(writer, value.departures)
        writer.name("finishStation")
        nullableStationModelAdapter.toJson(writer, value.toStation)
        writer.name("finishStationId")
        nullableLongAdapter.toJson(writer, value.stationId)
        writer.name("finishTime")
        nullableLocalDateTimeAdapter.toJson(writer, value.arrivalTime)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("motionMode")
        // number goes back out under motionMode; note below goes under trainNumber.
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("onlyByDates")
        nullableListOfLocalDateAdapter.toJson(writer, value.arrivals)
        writer.name("routeId")
        // sortOrder and transferCount go to routeId and rzdTrainCategoryId through the primitive
        // int adapter.
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("rzdTrainCategoryId")
        intAdapter.toJson(writer, value.transferCount)
        writer.name("startStation")
        nullableStationModelAdapter.toJson(writer, value.fromStation)
        writer.name("startStationId")
        nullableLongAdapter.toJson(writer, value.categoryId)
        writer.name("startTime")
        nullableLocalDateTimeAdapter.toJson(writer, value.departureTime)
        writer.name("stations")
        nullableListOfScheduleStationAdapter.toJson(writer, value.scheduleStations)
        writer.name("trainCategory")
        nullableTrainCategoryAdapter.toJson(writer, value.trainCategory)
        writer.name("trainCategoryType")
        trainCategoryTypeAdapter.toJson(writer, value.categoryType)
        writer.name("trainNumber")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("travels")
        nullableListOfTravelModelAdapter.toJson(writer, value.travels)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming Schedule; 30 only sets the builder's starting capacity.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Schedule").append(')')
    }
}
