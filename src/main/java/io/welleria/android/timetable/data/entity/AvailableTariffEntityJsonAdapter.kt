/*
 * Reads and writes AvailableTariffEntity as a JSON object through Moshi, with one delegate adapter
 * per property type created from the Moshi instance at construction. fromJson collects each known
 * key into a nullable local and skips unknown keys. It then checks that all four were seen before
 * calling the constructor. Because every property is required, there is no mask or reflective
 * constructor path. toJson emits the four keys in the same order as the options list.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AvailableTariffEntityJsonAdapter(
    moshi: Moshi
): JsonAdapter<AvailableTariffEntity>() {
    /**
     * selectName returns the position of a name in this list, matching branches 0 to 3 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "mcd", "tariffs")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Looked up with the primitive boolean class to match the non-null Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "mcd")
    private val listOfTariffEntityAdapter: JsonAdapter<List<TariffEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, TariffEntity::class.java), emptySet(), "tariffs")

    override fun fromJson(reader: JsonReader): AvailableTariffEntity {
        reader.beginObject()
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var localId: Int? = null
        var localTitle: String? = null
        var localMcd: Boolean? = null
        var localTariffs: List<TariffEntity>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localId = this.intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here as unexpectedNull; an absent key is
                    // reported after the loop as missingProperty instead.
                    if (localId == null) {
                        val e: JsonDataException = Util.unexpectedNull("id", "id", reader)
                        throw e
                    }
                }
                1 -> {
                    localTitle = this.stringAdapter.fromJson(reader)
                    if (localTitle == null) {
                        val e: JsonDataException = Util.unexpectedNull("title", "title", reader)
                        throw e
                    }
                }
                2 -> {
                    localMcd = this.booleanAdapter.fromJson(reader)
                    if (localMcd == null) {
                        val e: JsonDataException = Util.unexpectedNull("mcd", "mcd", reader)
                        throw e
                    }
                }
                3 -> {
                    localTariffs = this.listOfTariffEntityAdapter.fromJson(reader)
                    if (localTariffs == null) {
                        val e: JsonDataException = Util.unexpectedNull("tariffs", "tariffs", reader)
                        throw e
                    }
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order id, title, mcd, tariffs, so only the first absent
        // one is named; an object lacking both title and tariffs reports title.
        if (localId != null) {
            if (localTitle != null) {
                if (localMcd != null) {
                    if (localTariffs == null) {
                        val e: JsonDataException = Util.missingProperty("tariffs", "tariffs", reader)
                        throw e
                    }
                    return AvailableTariffEntity(localId, localTitle, localMcd, localTariffs)
                } else {
                    val e: JsonDataException = Util.missingProperty("mcd", "mcd", reader)
                    throw e
                }
            } else {
                val e: JsonDataException = Util.missingProperty("title", "title", reader)
                throw e
            }
        } else {
            val e: JsonDataException = Util.missingProperty("id", "id", reader)
            throw e
        }
    }

    override fun toJson(writer: JsonWriter, value: AvailableTariffEntity?) {
        // Writing null throws; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.intAdapter.toJson(writer, value.id)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("mcd")
            this.booleanAdapter.toJson(writer, value.mcd)
            writer.name("tariffs")
            this.listOfTariffEntityAdapter.toJson(writer, value.tariffs)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("AvailableTariffEntity").append(')')
        return sb.toString()
    }
}
