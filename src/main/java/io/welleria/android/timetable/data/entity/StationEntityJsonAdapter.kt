/*
 * Reads and writes StationEntity as a JSON object through Moshi. fromJson reads each known key
 * into a nullable local and skips unknown keys. It then copies onto a new StationEntity only the
 * keys that were present, so absent keys keep the class defaults. An explicit JSON null is
 * rejected for every field except name, which alone may be stored as null. toJson writes all ten
 * fields in the same order as the key table, using per-type adapters that are built once in the
 * constructor and reused on every call.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationEntity>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson. The order is
     * alphabetical, so 0 is directions and 9 is stationAliasIds. Any reordering requires
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("directions",
            "hasExit", "hasWicket", "hasWicketAutoActivate", "hasWicketExemptions", "hasWicketNFC",
            "hasWicketQR", "id", "name", "stationAliasIds")

    private val listOfDirectionEntityAdapter: JsonAdapter<List<DirectionEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DirectionEntity::class.java),
            emptySet(), "directions")

    /**
     * One adapter serves all six boolean flags, both when reading and when writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasExit")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * This is the only adapter here typed as nullable, and fromJson stores its result without a
     * null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "stationAliasIds")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("StationEntity").append(')') }

    /**
     * Example: {"id":5,"hasWicketQR":false,"extra":1} yields id 5 and hasWicketQR false. The
     * unknown key extra is skipped. The other flags stay false, name stays null, and both lists
     * stay empty.
     */
    override fun fromJson(reader: JsonReader): StationEntity {
        reader.beginObject()
        var directions: List<DirectionEntity>? = null
        var hasExit: Boolean? = null
        var hasWicket: Boolean? = null
        var hasWicketAutoActivate: Boolean? = null
        var hasWicketExemptions: Boolean? = null
        var hasWicketNFC: Boolean? = null
        var hasWicketQR: Boolean? = null
        var id: Long? = null
        var name: String? = null
        // Marks whether the name key appeared at all. Because the default is already null, an
        // absent key and an explicit null end with the same value.
        var name_set = false
        var stationAliasIds: List<Long>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null directions list throws instead of falling back to the default empty list;
                // the same holds for every non-name field below.
                0 -> directions = listOfDirectionEntityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("directions", "directions", reader)
                1 -> hasExit = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasExit", "hasExit", reader)
                2 -> hasWicket = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasWicket", "hasWicket", reader)
                3 -> hasWicketAutoActivate = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasWicketAutoActivate", "hasWicketAutoActivate",
                        reader)
                4 -> hasWicketExemptions = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasWicketExemptions", "hasWicketExemptions",
                        reader)
                5 -> hasWicketNFC = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasWicketNFC", "hasWicketNFC", reader)
                6 -> hasWicketQR = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasWicketQR", "hasWicketQR", reader)
                7 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                8 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                9 -> stationAliasIds = listOfLongAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stationAliasIds", "stationAliasIds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader ends just past this object, which a caller
        // reading an enclosing array or object relies on.
        reader.endObject()

        // Keys that never appeared leave their locals null, so each elvis falls back to the new
        // instance's own default. For example, a missing hasWicketQR stays true.
        return StationEntity().also {
            it.directions = directions ?: it.directions
            it.hasExit = hasExit ?: it.hasExit
            it.hasWicket = hasWicket ?: it.hasWicket
            it.hasWicketAutoActivate = hasWicketAutoActivate ?: it.hasWicketAutoActivate
            it.hasWicketExemptions = hasWicketExemptions ?: it.hasWicketExemptions
            it.hasWicketNFC = hasWicketNFC ?: it.hasWicketNFC
            it.hasWicketQR = hasWicketQR ?: it.hasWicketQR
            it.id = id ?: it.id
            // Assigns name only if its key was read, mirroring the null-or-default rule used for
            // the other fields.
            if (name_set) {
                it.name = name
            }
            it.stationAliasIds = stationAliasIds ?: it.stationAliasIds
        }
    }

    /**
     * A null station throws here rather than writing JSON null. Fields are written in the same
     * alphabetical order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: StationEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("directions")
        listOfDirectionEntityAdapter.toJson(writer, value.directions)
        writer.name("hasExit")
        booleanAdapter.toJson(writer, value.hasExit)
        writer.name("hasWicket")
        booleanAdapter.toJson(writer, value.hasWicket)
        writer.name("hasWicketAutoActivate")
        booleanAdapter.toJson(writer, value.hasWicketAutoActivate)
        writer.name("hasWicketExemptions")
        booleanAdapter.toJson(writer, value.hasWicketExemptions)
        writer.name("hasWicketNFC")
        booleanAdapter.toJson(writer, value.hasWicketNFC)
        writer.name("hasWicketQR")
        booleanAdapter.toJson(writer, value.hasWicketQR)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("stationAliasIds")
        listOfLongAdapter.toJson(writer, value.stationAliasIds)
        writer.endObject()
    }
}
