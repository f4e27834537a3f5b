/*
 * Reads and writes Favorites as a JSON object with ten named fields. Moshi adapters for each field
 * type are fetched once in the constructor and reused by both directions. fromJson matches keys by
 * their position in options, keeps each value in a nullable local, and records in a bit mask which
 * defaulted fields were seen. It then builds the object through a constructor found by reflection,
 * which is cached in a field shared across calls. toJson writes every field by name, each through
 * its own adapter.
 */
package io.welleria.android.timetable.domain.model

import io.welleria.android.timetable.data.source.local.constants.SyncFavoritesTimeState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Не редактируйте этот файл. Сгенерируйте его с помощью 'moshi-kotlin-codegen'. */
public class FavoritesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Favorites>() {
    /**
     * The order of these names fixes the index that selectName returns, so index 0 is favoriteId
     * and 9 is syncTimeState; the when branches in fromJson rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("favoriteId", "fromStation",
        "toStation", "stationFromTimes", "stationToTimes", "forwardTimes", "backwardTimes",
        "position", "isForwardDirection", "syncTimeState")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "favoriteId")

    private val nullableStationModelAdapter: JsonAdapter<StationModel?> =
        moshi.adapter<StationModel?>(StationModel::class.java, emptySet(), "fromStation")

    /**
     * This resolves the same list type as the nullable adapter below; fromJson enforces that these
     * two fields may not be null by throwing unexpectedNull.
     */
    private val listOfStationTimeAdapter: JsonAdapter<List<StationTime>> =
        moshi.adapter<List<StationTime>>(Types.newParameterizedType(List::class.java,
        StationTime::class.java), emptySet(), "stationFromTimes")

    private val nullableListOfStationTimeAdapter: JsonAdapter<List<StationTime>?> =
        moshi.adapter<List<StationTime>?>(Types.newParameterizedType(List::class.java,
        StationTime::class.java), emptySet(), "forwardTimes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "position")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isForwardDirection")

    private val syncFavoritesTimeStateAdapter: JsonAdapter<SyncFavoritesTimeState> =
        moshi.adapter<SyncFavoritesTimeState>(SyncFavoritesTimeState::class.java, emptySet(),
        "syncTimeState")

    /**
     * The constructor is looked up on first use and then reused; the field is volatile so a
     * reference stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Favorites>? = null

    /**
     * The capacity 31 is the exact length of "GeneratedJsonAdapter(Favorites)": 21 characters for
     * the prefix, 9 for the name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Favorites").append(')')
    }

    override fun fromJson(reader: JsonReader): Favorites {
        // A null local means the key was not seen, or was an explicit null for a field that allows
        // it; the required fields are checked after the loop.
        var favoriteId: Long? = null
        var fromStation: StationModel? = null
        var toStation: StationModel? = null
        var stationFromTimes: List<StationTime>? = null
        var stationToTimes: List<StationTime>? = null
        var forwardTimes: List<StationTime>? = null
        var backwardTimes: List<StationTime>? = null
        var position: Int? = null
        var isForwardDirection: Boolean? = null
        var syncTimeState: SyncFavoritesTimeState? = null
        // All 32 bits start set, so the constructor treats every defaulted parameter as absent
        // until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here, while a key that
                    // never appears fails later in missingProperty; if a key repeats, the last
                    // value wins.
                    favoriteId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteId",
                            "favoriteId", reader)
                }
                1 -> {
                    // fromStation and toStation have no mask bit, so a missing key passes null to
                    // the constructor, the same as an explicit null.
                    fromStation = nullableStationModelAdapter.fromJson(reader)
                }
                2 -> {
                    toStation = nullableStationModelAdapter.fromJson(reader)
                }
                3 -> {
                    stationFromTimes = listOfStationTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationFromTimes",
                            "stationFromTimes", reader)
                }
                4 -> {
                    stationToTimes = listOfStationTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stationToTimes",
                            "stationToTimes", reader)
                }
                5 -> {
                    forwardTimes = nullableListOfStationTimeAdapter.fromJson(reader)
                    // This clears bit 5 (0x20), the bit for parameter index 5, so the constructor
                    // uses the value read even when it is null.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    backwardTimes = nullableListOfStationTimeAdapter.fromJson(reader)
                    // This clears bit 6 (0x40), the bit for backwardTimes at parameter index 6.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                            "position", reader)
                }
                8 -> {
                    isForwardDirection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForwardDirection", "isForwardDirection", reader)
                }
                9 -> {
                    syncTimeState = syncFavoritesTimeStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncTimeState", "syncTimeState", reader)
                    // This clears bit 9 (0x200), the bit for syncTimeState at index 9, after a
                    // non-null value has been read.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Неизвестное имя; пропустите его.
                    reader.skipName()
                    // Both the name and its whole value must be consumed, or the next hasNext and
                    // selectName calls would land in the middle of the unknown value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffda7.toInt()) {
            // Все параметры со значениями по умолчанию заданы, поэтому вызываем основной конструктор.
            @Suppress("UNCHECKED_CAST")
            return Favorites(
                favoriteId = favoriteId ?: throw Util.missingProperty("favoriteId", "favoriteId", reader),
                fromStation = fromStation,
                toStation = toStation,
                stationFromTimes = stationFromTimes ?: throw Util.missingProperty("stationFromTimes", "stationFromTimes", reader),
                stationToTimes = stationToTimes ?: throw Util.missingProperty("stationToTimes", "stationToTimes", reader),
                forwardTimes = forwardTimes,
                backwardTimes = backwardTimes,
                position = position ?: throw Util.missingProperty("position", "position", reader),
                isForwardDirection = isForwardDirection ?: throw Util.missingProperty("isForwardDirection", "isForwardDirection", reader),
                syncTimeState = syncTimeState as SyncFavoritesTimeState
            )
        } else {
            // Обработка вызовов конструктора по умолчанию

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Favorites> = this.constructorRef ?:
                Favorites::class.java.getDeclaredConstructor(Long::class.java, StationModel::class.java,
                        StationModel::class.java, List::class.java, List::class.java, List::class.java,
                        List::class.java, Int::class.java, Boolean::class.java,
                        SyncFavoritesTimeState::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The extra constructor takes the mask and a marker argument; every parameter whose
            // bit is still set gets the default declared in Favorites. For example, if
            // syncTimeState was missing, its bit stays set and the null passed for it is replaced
            // by that default.
            return localConstructor.newInstance(
                favoriteId ?: throw Util.missingProperty("favoriteId", "favoriteId", reader),
                fromStation,
                toStation,
                stationFromTimes ?: throw Util.missingProperty("stationFromTimes", "stationFromTimes", reader),
                stationToTimes ?: throw Util.missingProperty("stationToTimes", "stationToTimes", reader),
                forwardTimes,
                backwardTimes,
                position ?: throw Util.missingProperty("position", "position", reader),
                isForwardDirection ?: throw Util.missingProperty("isForwardDirection", "isForwardDirection", reader),
                syncTimeState,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are written; a null Favorites throws, so callers that may hold null
     * must wrap the adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Favorites?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written in the same order as options, including the nullable ones;
        // fromJson matches by name, so the order here does not affect reading.
        writer.beginObject()
        writer.name("favoriteId")
        longAdapter.toJson(writer, value_.favoriteId)
        writer.name("fromStation")
        nullableStationModelAdapter.toJson(writer, value_.fromStation)
        writer.name("toStation")
        nullableStationModelAdapter.toJson(writer, value_.toStation)
        writer.name("stationFromTimes")
        listOfStationTimeAdapter.toJson(writer, value_.stationFromTimes)
        writer.name("stationToTimes")
        listOfStationTimeAdapter.toJson(writer, value_.stationToTimes)
        writer.name("forwardTimes")
        nullableListOfStationTimeAdapter.toJson(writer, value_.forwardTimes)
        writer.name("backwardTimes")
        nullableListOfStationTimeAdapter.toJson(writer, value_.backwardTimes)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("isForwardDirection")
        booleanAdapter.toJson(writer, value_.isForwardDirection)
        writer.name("syncTimeState")
        syncFavoritesTimeStateAdapter.toJson(writer, value_.syncTimeState)
        writer.endObject()
    }
}
