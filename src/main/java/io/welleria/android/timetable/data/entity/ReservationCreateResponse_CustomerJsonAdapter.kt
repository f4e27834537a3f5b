/*
 * Converts ReservationCreateResponse.Customer to and from JSON with a single int field. fromJson
 * tracks in a one-bit mask whether orderCustomerId was read. It calls the plain constructor when
 * the field was present. Otherwise it calls the reflected default-argument constructor, cached in
 * constructorRef, so the declared default applies.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationCreateResponse_CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationCreateResponse. Customer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderCustomerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),"orderCustomerId")

    @Volatile
    private var constructorRef: Constructor<ReservationCreateResponse. Customer>? = null

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("ReservationCreateResponse.Customer").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReservationCreateResponse. Customer? {
        // Initialised to 0 so a value exists to pass whether or not the key appears.
        var orderCustomerId: Int? = 0

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    orderCustomerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderCustomerId",
                            "orderCustomerId", reader)

                    // Clearing bit 0 changes mask0 from -1 to 0xfffffffe, the value tested after
                    // the loop.
                    mask0 = mask0 and 0x00000001.inv()
                }

                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only true when orderCustomerId was read, so the non-null assertion is safe here.
        if (mask0 == 0xfffffffe.toInt()) {
            return ReservationCreateResponse. Customer(
                    orderCustomerId = orderCustomerId!!
            )
        } else {
            // Parameter types are the int property, the int mask and the marker; with mask -1, bit
            // 0 stays set and the constructor uses the default of 0.
            val localConstructor: Constructor<ReservationCreateResponse. Customer> = this.constructorRef ?: ReservationCreateResponse. Customer::class.java.getDeclaredConstructor(Int::class.java,
                    Int::
            class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    orderCustomerId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always writes orderCustomerId, even when it holds the default 0; a null value throws instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ReservationCreateResponse. Customer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderCustomerId")
        intAdapter.toJson(writer, value. orderCustomerId)

        writer.endObject()
    }
}
