/*
 * Converts ReservationCreateRequest to and from a JSON object holding contact emails, a contact
 * phone, a customer list and a reservation item list. Each list is handled by an adapter that
 * Moshi resolves from a parameterized List type. fromJson accepts the keys in any order, skips
 * unknown ones, rejects explicit nulls and clears one mask bit for each property read. Every
 * property has a default, so no key is required: when all four are read the normal constructor
 * runs, and otherwise a cached reflective constructor receives the mask and supplies defaults for
 * the rest. toJson writes all four keys back in options order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ReservationCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationCreateRequest>() {
    @Volatile
    private var constructorRef: Constructor<ReservationCreateRequest>? = null

    /**
     * Indexes 0 to 3 match the when branches and the mask bits 1, 2, 4 and 8 in that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contactEmails",
            "contactPhone", "customers", "reservationItems")

    /**
     * Built from a parameterized java.util.List type, so Moshi resolves a collection adapter that
     * passes each element to its String handling.
     */
    private val listOfStringAdapter: JsonAdapter<List<String?>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "contactEmails")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contactPhone")

    /**
     * Decodes and encodes the customers array, passing each element to the adapter Moshi resolves
     * for ReservationCreateRequest.Customer.
     */
    private val listOfCustomerAdapter: JsonAdapter<List<ReservationCreateRequest.Customer>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReservationCreateRequest.Customer::class.java), emptySet(), "customers")

    private val listOfReservationItemAdapter: JsonAdapter<List<ReservationCreateRequest.ReservationItem>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ReservationCreateRequest.ReservationItem::class.java), emptySet(), "reservationItems")

    /**
     * 46 is the exact length: 21 for the prefix, 24 for ReservationCreateRequest and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(").append("ReservationCreateRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): ReservationCreateRequest {
        var contactEmails: List<String?>? = null
        var contactPhone: String? = null
        var customers: List<ReservationCreateRequest.Customer>? = null
        var reservationItems: List<ReservationCreateRequest.ReservationItem>? = null
        // Every property has a default value; a cleared bit marks it as read
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contactEmails = listOfStringAdapter.fromJson(reader)
                    if (contactEmails == null) {
                        throw Util.unexpectedNull("contactEmails", "contactEmails",
                                reader)
                    }
                    // Clears bit 0 to record that contactEmails was read; a JSON null throws above
                    // before the bit changes.
                    mask = mask and 1.inv()
                }
                1 -> {
                    contactPhone = stringAdapter.fromJson(reader)
                    if (contactPhone == null) {
                        throw Util.unexpectedNull("contactPhone",
                                "contactPhone", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    customers = listOfCustomerAdapter.fromJson(reader)
                    if (customers == null) {
                        throw Util.unexpectedNull("customers", "customers",
                                reader)
                    }
                    // A repeated key clears the same bit again, so the mask is unaffected and the
                    // last value wins.
                    mask = mask and 4.inv()
                }
                3 -> {
                    reservationItems = listOfReservationItemAdapter.fromJson(reader)
                    if (reservationItems == null) {
                        throw Util.unexpectedNull("reservationItems",
                                "reservationItems", reader)
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. For example, reading only customers gives -1
        // and not 4, which is -5, so bits 1, 2 and 8 stay set and the defaults for contactEmails,
        // contactPhone and reservationItems apply below.
        if (mask == -16) {
            // All properties were read, so the primary constructor is used
            return ReservationCreateRequest(
                contactEmails = contactEmails as List<String>,
                contactPhone = contactPhone as String,
                customers = customers as List<ReservationCreateRequest.Customer>,
                reservationItems = reservationItems as List<ReservationCreateRequest.ReservationItem>
            )
        }
        // The synthetic constructor fills in the defaults for the bits still set in mask
        val localConstructor: Constructor<ReservationCreateRequest> = this.constructorRef
                ?: ReservationCreateRequest::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, List::class.java, List::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Unread properties are passed as null, and their set mask bits make the constructor use
        // the defaults instead; the final null fills the marker parameter. No missing-property
        // checks are needed here because every property has a default.
        return localConstructor.newInstance(
            contactEmails,
            contactPhone,
            customers,
            reservationItems,
            mask,
            null
        )
    }

    /**
     * Writes every property even when it holds its default value, so the output always has all
     * four keys.
     */
    override fun toJson(writer: JsonWriter, value_: ReservationCreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contactEmails")
        listOfStringAdapter.toJson(writer, value_.contactEmails)
        writer.name("contactPhone")
        stringAdapter.toJson(writer, value_.contactPhone)
        writer.name("customers")
        listOfCustomerAdapter.toJson(writer, value_.customers)
        writer.name("reservationItems")
        listOfReservationItemAdapter.toJson(writer, value_.reservationItems)
        writer.endObject()
    }
}
