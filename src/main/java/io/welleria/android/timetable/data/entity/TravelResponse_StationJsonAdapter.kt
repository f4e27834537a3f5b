/*
 * Converts TravelResponse.Station to and from a JSON object with five boolean keys. fromJson reads
 * keys in any order and skips unknown ones. A bit mask records which of the three nullable keys
 * appeared, while hasWicket and hasExit must be present and non-null. When all three optional keys
 * appeared, it calls the primary constructor. Otherwise it calls the synthetic defaults
 * constructor, which is found by reflection once and cached in constructorRef. toJson writes all
 * five keys in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelResponse_StationJsonAdapter(moshi: Moshi) : JsonAdapter<TravelResponse.Station>() {
    /**
     * Volatile, so a constructor looked up on one thread is seen by others. A race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TravelResponse.Station>? = null
    private val options: JsonReader.Options
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val booleanAdapter: JsonAdapter<Boolean>

    init {
        // The order of names sets the indexes selectName returns, and 0 to 4 match the when
        // branches in fromJson, so reordering breaks parsing.
        this.options = JsonReader.Options.of("hasWicketAutoActivate", "hasExitAutoActivate", "qrActive", "hasWicket", "hasExit")
        // The boxed Boolean type lets the three optional keys hold null.
        this.nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasWicketAutoActivate")
        // The primitive boolean type is for the two required keys, and a null result is still
        // checked after each read.
        this.booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasWicket")
    }

    public override fun toString(): String {
        val result = "GeneratedJsonAdapter(" + "TravelResponse.Station" + ')'
        return result
    }

    public override fun fromJson(reader: JsonReader): TravelResponse.Station {
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        var hasWicketAutoActivate: Boolean? = null
        var hasExitAutoActivate: Boolean? = null
        var qrActive: Boolean? = null
        var hasWicket: Boolean? = null
        var hasExit: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    hasWicketAutoActivate = this.nullableBooleanAdapter.fromJson(reader)
                    // Key 0 clears bit 1, key 1 clears bit 2 and key 2 clears bit 4; a set bit
                    // later tells the defaults constructor to use that property's default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    hasExitAutoActivate = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    qrActive = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    hasWicket = this.booleanAdapter.fromJson(reader)
                    // A required key read as null fails at once through Util.missingProperty.
                    if (hasWicket == null) {
                        throw Util.missingProperty("hasWicket", "hasWicket", reader)
                    }
                }
                4 -> {
                    hasExit = this.booleanAdapter.fromJson(reader)
                    if (hasExit == null) {
                        throw Util.missingProperty("hasExit", "hasExit", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and the
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared. For example, if only qrActive is missing, the
        // mask is -1 and ~1 and ~2, which is -4, so the code falls through to the defaults
        // constructor.
        if (mask == -8) {
            // All defaulted properties were present, so the primary constructor can be used
            if (hasWicket == null) {
                // A required key that never appeared is still null here, so an absent hasWicket or
                // hasExit fails.
                throw Util.unexpectedNull("hasWicket", "hasWicket", reader)
            }
            if (hasExit == null) {
                throw Util.unexpectedNull("hasExit", "hasExit", reader)
            }
            return TravelResponse.Station(hasWicketAutoActivate, hasExitAutoActivate, qrActive, hasWicket, hasExit)
        }

        // Otherwise use the synthetic defaults constructor so missing values get their defaults
        val localConstructor: Constructor<TravelResponse.Station> = this.constructorRef
            ?: TravelResponse.Station::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The mask is passed as is, so any bit still set picks that property's default, and the
        // null final argument fills the marker slot.
        return localConstructor.newInstance(
            hasWicketAutoActivate,
            hasExitAutoActivate,
            qrActive,
            hasWicket ?: throw Util.unexpectedNull("hasWicket", "hasWicket", reader),
            hasExit ?: throw Util.unexpectedNull("hasExit", "hasExit", reader),
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TravelResponse.Station?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // The key order here is fixed and does not depend on the order in which keys were
            // read.
            writer.beginObject()
            writer.name("hasWicketAutoActivate")
            this.nullableBooleanAdapter.toJson(writer, value_.hasWicketAutoActivate)

            writer.name("hasExitAutoActivate")
            this.nullableBooleanAdapter.toJson(writer, value_.hasExitAutoActivate)

            writer.name("qrActive")
            this.nullableBooleanAdapter.toJson(writer, value_.qrActive)

            writer.name("hasWicket")
            this.booleanAdapter.toJson(writer, value_.hasWicket)

            writer.name("hasExit")
            this.booleanAdapter.toJson(writer, value_.hasExit)

            writer.endObject()
        }
    }
}
