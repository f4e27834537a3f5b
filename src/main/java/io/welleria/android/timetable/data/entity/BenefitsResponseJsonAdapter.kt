/*
 * Converts BenefitsResponse to and from JSON for Moshi. fromJson stores each value it finds in a
 * local and clears that property's bit in a mask. It then builds the object directly when all
 * eight names appeared, or through a cached reflective constructor that fills in defaults for the
 * rest. toJson writes the eight properties back in a fixed order. The options order, the when
 * branch numbers and the mask bits must stay in step.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BenefitsResponseJsonAdapter(moshi: Moshi): JsonAdapter<BenefitsResponse>() {
    /**
     * selectName returns a name's position in this list, so exemptionId is 0 and isSelected is 7;
     * reordering it changes which branch and mask bit each name reaches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exemptionId", "expressCode",
            "escortAvailable", "name", "fullName", "validFromDateUtc", "validToDateUtc", "isSelected")

    /**
     * Shared by all five String? properties; the last argument only names the property in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "exemptionId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "expressCode")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "escortAvailable")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<BenefitsResponse>? = null

    /**
     * Capacity 38 is the exact result length: 21 characters of prefix, 16 of the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BenefitsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BenefitsResponse {
        var exemptionId: String? = null
        var expressCode: Long = 0L
        // Starts null although the class default is false; if the name never appears, its mask bit
        // stays set and the constructor supplies false instead.
        var escortAvailable: Boolean? = null
        var name: String? = null
        var fullName: String? = null
        var validFromDateUtc: String? = null
        var validToDateUtc: String? = null
        var isSelected: Boolean = false
        // A bit is cleared for each property read; bits still set take the constructor defaults.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    exemptionId = nullableStringAdapter.fromJson(reader)
                    // Bit 0 belongs to exemptionId; 0xfffffffe has every bit but that one set, and
                    // each later branch clears the next bit, up to bit 7 for isSelected.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for expressCode or isSelected raises unexpectedNull, because
                    // both properties are non-null primitives.
                    expressCode = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("expressCode", "expressCode", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    escortAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    validFromDateUtc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    validToDateUtc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff00 has bits 0 to 7 all clear, which happens only when every one of the eight
        // names was read. A name given twice keeps its last value. If only expressCode is missing,
        // mask ends as 0xffffff02 and the reflective path runs.
        return if (mask == 0xffffff00.toInt()) {
            BenefitsResponse(
                    exemptionId = exemptionId,
                    expressCode = expressCode,
                    escortAvailable = escortAvailable,
                    name = name,
                    fullName = fullName,
                    validFromDateUtc = validFromDateUtc,
                    validToDateUtc = validToDateUtc,
                    isSelected = isSelected
            )
        } else {
            // Looks up Kotlin's default-argument constructor: the eight property types, then an
            // Int mask whose set bits pick defaults, then the marker type.
            val constructorRef: Constructor<BenefitsResponse> = this.constructorRef ?: BenefitsResponse::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            constructorRef.newInstance(
                    exemptionId,
                    expressCode,
                    escortAvailable, name,
                    fullName,
                    validFromDateUtc,
                    validToDateUtc,
                    isSelected,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BenefitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight names are written on every call; a null property goes out as JSON null, which
        // the writer drops unless serializeNulls is on.
        writer.beginObject()
        writer.name("exemptionId")
        nullableStringAdapter.toJson(writer, value.exemptionId)

        writer.name("expressCode")
        longAdapter.toJson(writer, value.expressCode)

        writer.name("escortAvailable")
        nullableBooleanAdapter.toJson(writer, value.escortAvailable)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)

        writer.name("validFromDateUtc")
        nullableStringAdapter.toJson(writer, value.validFromDateUtc)

        writer.name("validToDateUtc")
        nullableStringAdapter.toJson(writer, value.validToDateUtc)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)

        writer.endObject()
    }
}
