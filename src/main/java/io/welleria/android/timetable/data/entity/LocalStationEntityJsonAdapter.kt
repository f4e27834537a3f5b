/*
 * Converts LocalStationEntity to and from JSON objects through Moshi's streaming reader and
 * writer. Child adapters for each property type are resolved once from the Moshi instance at
 * construction, and each one is shared by every property of that type. fromJson matches each key
 * against a fixed name table and collects the values in locals. It then copies them onto a fresh
 * LocalStationEntity, so absent keys keep that instance's defaults. toJson writes all sixteen
 * properties in the same order as the name table.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocalStationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalStationEntity>() {
    /**
     * Position in this table is the index selectName returns, and the when branches in fromJson
     * depend on it: index 0 is aliasId and 15 is qrActive. Adding or reordering a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aliasId",
        "directionName", "expressId", "hasAvailableTicketTo", "hasExit", "hasSchedules",
        "hasValidator", "hasWicket", "hasWicketAutoActivate", "hasWicketExemptions",
        "hasWicketNFC", "id", "isArtificial", "isPassengerStation", "name",
        "qrActive")

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Int::class.javaObjectType), emptySet(), "aliasId")

    /**
     * Shared by directionName and name; likewise longAdapter below serves both expressId and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "directionName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "expressId")

    /**
     * Serves the eight non-null flags, from hasAvailableTicketTo to isPassengerStation; fromJson
     * turns a null result from it into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasAvailableTicketTo")

    /**
     * Boxed Boolean adapter for the three properties that may hold null: hasSchedules,
     * isArtificial and qrActive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasSchedules")

    /**
     * Capacity 40 is exactly the text length: 21 characters before the class name, 18 for
     * LocalStationEntity and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LocalStationEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): LocalStationEntity {
        // Each local starts null to mean the key was not seen; for non-null properties null can
        // only mean absence, since an explicit JSON null throws below.
        var aliasId: List<Int>? = null
        var directionName: String? = null
        var expressId: Long? = null
        var hasAvailableTicketTo: Boolean? = null
        var hasExit: Boolean? = null
        var hasSchedules: Boolean? = null
        var hasValidator: Boolean? = null
        var hasWicket: Boolean? = null
        var hasWicketAutoActivate: Boolean? = null
        var hasWicketExemptions: Boolean? = null
        var hasWicketNFC: Boolean? = null
        var id: Long? = null
        var isArtificial: Boolean? = null
        var isPassengerStation: Boolean? = null
        var name: String? = null
        var qrActive: Boolean? = null
        // For the three nullable properties a null local cannot tell absence from an explicit
        // null, so these flags record that the key appeared.
        var `hasSchedules$isSet` = false
        var `isArtificial$isSet` = false
        var `qrActive$isSet` = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1; the name and its whole value, nested objects included,
                    // are skipped so reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value replaces the earlier one.
                // Util.unexpectedNull builds an exception naming the property and the reader's
                // path, so a null aliasId fails the whole read.
                0 -> aliasId = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliasId",
                    "aliasId", reader)
                1 -> directionName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("directionName", "directionName", reader)
                2 -> expressId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expressId", "expressId", reader)
                3 -> hasAvailableTicketTo = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasAvailableTicketTo", "hasAvailableTicketTo",
                    reader)
                4 -> hasExit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasExit", "hasExit", reader)
                5 -> {
                    // An explicit null is accepted here and recorded through the flag, unlike in
                    // the throwing branches.
                    hasSchedules = nullableBooleanAdapter.fromJson(reader)
                    `hasSchedules$isSet` = true
                }
                6 -> hasValidator = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasValidator", "hasValidator", reader)
                7 -> hasWicket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasWicket", "hasWicket", reader)
                8 -> hasWicketAutoActivate = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasWicketAutoActivate", "hasWicketAutoActivate",
                    reader)
                9 -> hasWicketExemptions = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasWicketExemptions", "hasWicketExemptions",
                    reader)
                10 -> hasWicketNFC = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasWicketNFC", "hasWicketNFC", reader)
                11 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                12 -> {
                    isArtificial = nullableBooleanAdapter.fromJson(reader)
                    `isArtificial$isSet` = true
                }
                13 -> isPassengerStation = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPassengerStation", "isPassengerStation",
                    reader)
                14 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                15 -> {
                    qrActive = nullableBooleanAdapter.fromJson(reader)
                    `qrActive$isSet` = true
                }
            }
        }
        // Reached only once hasNext reports no more keys; endObject then consumes the closing
        // brace.
        reader.endObject()
        // Locals are applied onto a fresh instance, and the elvis keeps the default for a missing
        // key: JSON without "name" leaves whatever LocalStationEntity() holds for name.
        return LocalStationEntity().apply {
            this.aliasId = aliasId ?: this.aliasId
            this.directionName = directionName ?: this.directionName
            this.expressId = expressId ?: this.expressId
            this.hasAvailableTicketTo = hasAvailableTicketTo ?: this.hasAvailableTicketTo
            this.hasExit = hasExit ?: this.hasExit
            // The flag, not the value, decides: {"hasSchedules": null} sets the property to null,
            // while an absent key keeps the default.
            if (`hasSchedules$isSet`) {
                this.hasSchedules = hasSchedules
            }
            this.hasValidator = hasValidator ?: this.hasValidator
            this.hasWicket = hasWicket ?: this.hasWicket
            this.hasWicketAutoActivate = hasWicketAutoActivate ?: this.hasWicketAutoActivate
            this.hasWicketExemptions = hasWicketExemptions ?: this.hasWicketExemptions
            this.hasWicketNFC = hasWicketNFC ?: this.hasWicketNFC
            this.id = id ?: this.id
            if (`isArtificial$isSet`) {
                this.isArtificial = isArtificial
            }
            this.isPassengerStation = isPassengerStation ?: this.isPassengerStation
            this.name = name ?: this.name
            if (`qrActive$isSet`) {
                this.qrActive = qrActive
            }
        }
    }

    /**
     * A null entity is rejected rather than written as JSON null; callers that need a JSON null
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LocalStationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its own key, in the same order as the name table; the
        // three nullable ones go through the boxed adapter, so they may carry null.
        writer.beginObject()
        writer.name("aliasId")
        listOfIntAdapter.toJson(writer, value_.aliasId)
        writer.name("directionName")
        stringAdapter.toJson(writer, value_.directionName)
        writer.name("expressId")
        longAdapter.toJson(writer, value_.expressId)
        writer.name("hasAvailableTicketTo")
        booleanAdapter.toJson(writer, value_.hasAvailableTicketTo)
        writer.name("hasExit")
        booleanAdapter.toJson(writer, value_.hasExit)
        writer.name("hasSchedules")
        nullableBooleanAdapter.toJson(writer, value_.hasSchedules)
        writer.name("hasValidator")
        booleanAdapter.toJson(writer, value_.hasValidator)
        writer.name("hasWicket")
        booleanAdapter.toJson(writer, value_.hasWicket)
        writer.name("hasWicketAutoActivate")
        booleanAdapter.toJson(writer, value_.hasWicketAutoActivate)
        writer.name("hasWicketExemptions")
        booleanAdapter.toJson(writer, value_.hasWicketExemptions)
        writer.name("hasWicketNFC")
        booleanAdapter.toJson(writer, value_.hasWicketNFC)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("isArtificial")
        nullableBooleanAdapter.toJson(writer, value_.isArtificial)
        writer.name("isPassengerStation")
        booleanAdapter.toJson(writer, value_.isPassengerStation)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("qrActive")
        nullableBooleanAdapter.toJson(writer, value_.qrActive)
        writer.endObject()
    }
}
