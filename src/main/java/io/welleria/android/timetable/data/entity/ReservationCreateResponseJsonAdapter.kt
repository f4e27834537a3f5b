/*
 * Converts ReservationCreateResponse to and from JSON, passing each field to a Moshi adapter built
 * once in the constructor. fromJson reads the keys in any order and records in a bitmask which
 * defaulted properties were seen. It then calls the plain constructor when all four were present.
 * Otherwise it calls the Kotlin default-argument constructor, found by reflection and cached, so
 * missing fields take their declared defaults. toJson writes all five fields in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ReservationCreateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationCreateResponse>() {
    /**
     * The index of each name here is the branch number returned by selectName in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId","amount","confirmTill","reservationResults","customers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),"orderId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),"amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"confirmTill")

    private val listOfReservationResultAdapter: JsonAdapter<List<ReservationCreateResponse. ReservationResult>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservationCreateResponse. ReservationResult::class.java), emptySet(),"reservationResults")

    private val listOfCustomerAdapter: JsonAdapter<List<ReservationCreateResponse. Customer>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservationCreateResponse. Customer::class.java), emptySet(),"customers")

    @Volatile
    private var constructorRef: Constructor<ReservationCreateResponse>? = null

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("ReservationCreateResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReservationCreateResponse? {
        // Starts at 0 rather than null, so the non-null assertion and the reflective call both
        // have an int to pass even when the key is absent.
        var orderId: Int? = 0

        var amount: BigDecimal? = null

        var confirmTill: String? = null

        var reservationResults: List<ReservationCreateResponse. ReservationResult>? = null

        var customers: List<ReservationCreateResponse. Customer>? = null

        // Bits are cleared for each defaulted property that was present in the JSON
        var mask0 = -1
        // Bit i of mask0 stands for defaulted property i in declaration order; customers has no
        // bit because it has no default.
        reader.beginObject()
        while (reader.hasNext()) {

            // A repeated key overwrites the earlier value; its bit is already cleared, so the mask
            // is unchanged.
            when (reader.selectName(options)) {

                0 -> {
                    orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)

                    // A present key clears its bit; a JSON null is never stored, because the throw
                    // above rejects it first.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)

                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    confirmTill = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmTill",
                            "confirmTill", reader)

                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    reservationResults = listOfReservationResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reservationResults",
                                    "reservationResults", reader)

                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    // No mask bit is touched here; presence of customers is checked separately
                    // after the object ends.
                    customers = listOfCustomerAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customers", "customers", reader)
                }

                -1 -> {

                    // Unknown keys return -1 and are skipped with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffff0 only when all four low bits were cleared, meaning every defaulted
        // property was present and the non-null assertions below cannot fail.
        if (mask0 == 0xfffffff0.toInt()) {
            return ReservationCreateResponse(
                    orderId = orderId!!,
                    amount = amount!!,
                    confirmTill = confirmTill!!,
                    reservationResults = reservationResults!!,
                    customers = customers ?: throw Util.missingProperty("customers", "customers", reader)
            )
        } else {
            // Example: JSON with only orderId, amount and customers leaves mask0 as 0xfffffffc.
            // Bits 2 and 3 are still set, so this constructor fills confirmTill with "" and
            // reservationResults with an empty list.
            val localConstructor: Constructor<ReservationCreateResponse> = this.constructorRef ?: ReservationCreateResponse::class.java.getDeclaredConstructor(Int::class.java,
                    BigDecimal::
            class.java,
                    String::class.java,
                    List::class.java, List::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and null marker arguments tell the default-argument constructor
            // which parameters to replace; null placeholders for absent fields are ignored.
            return localConstructor.newInstance(
                    orderId,
                    amount,
                    confirmTill,
                    reservationResults,
                    customers ?: throw Util.missingProperty("customers", "customers", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReservationCreateResponse?) {
        // Nulls must be handled by a nullSafe wrapper; this adapter rejects them outright.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including defaults, in the same order as the options names.
        writer.beginObject()
        writer.name("orderId")
        intAdapter.toJson(writer, value. orderId)

        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value. amount)

        writer.name("confirmTill")
        stringAdapter.toJson(writer, value. confirmTill)

        writer.name("reservationResults")
        listOfReservationResultAdapter.toJson(writer, value. reservationResults)

        writer.name("customers")
        listOfCustomerAdapter.toJson(writer, value. customers)

        writer.endObject()
    }
}
