/*
 * Converts between TrainCategoryEntity and a JSON object by reading each known key into a nullable
 * local, then copying only the keys that appeared onto a freshly constructed entity. Because the
 * entity supplies a default for every property, no key is required: an absent key keeps the
 * property initializer, while an explicit null for a non-nullable property throws during the read.
 * localUpdatedAt is the one nullable property, so it uses a presence flag rather than a null test.
 * toJson writes all six properties in options order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDateTime as LocalDateTime

class TrainCategoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TrainCategoryEntity>() {
    /**
     * Names are in alphabetical order, and each position is the index that the when branches in
     * fromJson match against.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comfortOptions", "id",
        "isSelected", "latinName", "localUpdatedAt", "uiName")

    /**
     * The list type is built with Types.newParameterizedType, so Moshi resolves an adapter for
     * List<ComfortOptionEntity> rather than for a raw list.
     */
    private val listOfComfortOptionEntityAdapter: JsonAdapter<List<ComfortOptionEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ComfortOptionEntity::class.java),
            setOf(), "comfortOptions")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        setOf(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        setOf(), "isSelected")

    /**
     * Shared by latinName and uiName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "latinName")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, setOf(),
            "localUpdatedAt")

    override fun toString(): String {
        // Capacity 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
        // "TrainCategoryEntity" and 1 for the closing parenthesis.
        val builder = StringBuilder(41).append("GeneratedJsonAdapter(").append("TrainCategoryEntity")
            .append(')')
            .toString()
        return builder
    }

    /**
     * Example: {"id":7,"extra":1} skips extra and yields id 7, with every other property left at
     * its initializer, such as isSelected true and an empty comfortOptions; {"uiName":null} throws
     * instead.
     */
    override fun fromJson(reader: JsonReader): TrainCategoryEntity {
        reader.beginObject()
        var comfortOptions: List<ComfortOptionEntity>? = null
        var id: Long? = null
        var isSelected: Boolean? = null
        var latinName: String? = null
        var localUpdatedAt: LocalDateTime? = null
        // null is a valid value here, so presence is tracked separately
        var localUpdatedAtSet = false
        var uiName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    comfortOptions = listOfComfortOptionEntityAdapter.fromJson(reader)
                    // A JSON null here is rejected rather than treated as absent, so the
                    // empty-list default is used only when the key is missing.
                    if (comfortOptions == null) {
                        val throwable = Util.unexpectedNull(
                            "comfortOptions", "comfortOptions", reader
                        )
                        throw throwable
                    }
                }
                1 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        val throwable = Util.unexpectedNull(
                            "id", "id", reader
                        )
                        throw throwable
                    }
                }
                2 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        val throwable = Util.unexpectedNull(
                            "isSelected", "isSelected", reader
                        )
                        throw throwable
                    }
                }
                3 -> {
                    latinName = stringAdapter.fromJson(reader)
                    if (latinName == null) {
                        val throwable = Util.unexpectedNull(
                            "latinName", "latinName", reader
                        )
                        throw throwable
                    }
                }
                4 -> {
                    localUpdatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    // Set even when the value read is null, so an explicit null is told apart from
                    // absence.
                    localUpdatedAtSet = true
                }
                5 -> {
                    uiName = stringAdapter.fromJson(reader)
                    if (uiName == null) {
                        val throwable = Util.unexpectedNull(
                            "uiName", "uiName", reader
                        )
                        throw throwable
                    }
                }
            }
        }
        reader.endObject()
        // The entity is built with its no-argument constructor first, so each ?: falls back to the
        // value its initializer just set.
        val result = TrainCategoryEntity().apply {
            this.comfortOptions = comfortOptions ?: this.comfortOptions
            this.id = id ?: this.id
            this.isSelected = isSelected ?: this.isSelected
            this.latinName = latinName ?: this.latinName
            // The initializer is also null, so absence and an explicit null give the same result;
            // the flag only decides whether the assignment happens.
            if (localUpdatedAtSet) {
                this.localUpdatedAt = localUpdatedAt
            }
            this.uiName = uiName ?: this.uiName
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TrainCategoryEntity?) {
        // Same null contract as the other adapter: wrap with nullSafe() to allow writing a null
        // entity.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comfortOptions")
        listOfComfortOptionEntityAdapter.toJson(writer, value_.comfortOptions)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("latinName")
        stringAdapter.toJson(writer, value_.latinName)
        writer.name("localUpdatedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.localUpdatedAt)
        writer.name("uiName")
        stringAdapter.toJson(writer, value_.uiName)
        writer.endObject()
    }
}
