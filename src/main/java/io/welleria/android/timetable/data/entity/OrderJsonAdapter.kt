/*
 * Reads and writes an Order as a JSON object with fifteen named properties, handing each value to
 * a per-type adapter taken from the Moshi instance at construction. Reading collects values into
 * locals, each with a matching flag. It then builds a default Order and overwrites only the
 * properties that appeared, so absent keys keep whatever Order() assigns, while keys holding null
 * set the property to null. The numeric id is the one property whose null value is rejected.
 * Writing emits all fifteen names in a fixed order, and how null values come out is left to the
 * writer and the delegate adapters.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.math.BigDecimal

import org.threeten.bp.LocalDateTime

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
    /**
     * Name table for selectName: each name's position is the index matched in fromJson's when, so
     * reordering or inserting a name means renumbering those branches too.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("arrivalTime", "carNumber", "createdAt", "deleted",
                    "departureTime", "id", "paymentTotal", "places", "policyPdfUrl",
                    "serviceClass", "status", "tickets", "trainNumber", "vendorId", "vendorType")

    /**
     * Shared by arrivalTime, createdAt and departureTime.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalTime")

    /**
     * Shared by carNumber and vendorId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "carNumber")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deleted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "paymentTotal")

    /**
     * Shared by six properties: places, policyPdfUrl, serviceClass, status, trainNumber and
     * vendorType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "places")

    /**
     * Built for the parameterized List<Ticket> type, so each element is read and written by
     * whatever adapter Moshi resolves for Ticket.
     */
    private val nullableListOfTicketAdapter: JsonAdapter<List<Ticket>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Ticket::class.java),
                    emptySet(), "tickets")

    /**
     * The capacity 27 equals the length of the produced text: 21 characters of prefix, 5 for Order
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
                append("GeneratedJsonAdapter(").append("Order").append(')') }

    /**
     * Each property except id keeps a value plus a _set flag, because the flag separates a key
     * that was absent from a key present with null, which a null local alone cannot.
     */
    override fun fromJson(reader: JsonReader): Order {
        var arrivalTime: LocalDateTime? = null
        var arrivalTime_set = false
        var carNumber: Int? = null
        var carNumber_set = false
        var createdAt: LocalDateTime? = null
        var createdAt_set = false
        var deleted: Boolean? = null
        var deleted_set = false
        var departureTime: LocalDateTime? = null
        var departureTime_set = false
        // id needs no flag: its branch never stores null, so a non-null local already means the
        // key was seen.
        var id: Long? = null
        var paymentTotal: BigDecimal? = null
        var paymentTotal_set = false
        var places: String? = null
        var places_set = false
        var policyPdfUrl: String? = null
        var policyPdfUrl_set = false
        var serviceClass: String? = null
        var serviceClass_set = false
        var status: String? = null
        var status_set = false
        var tickets: List<Ticket>? = null
        var tickets_set = false
        var trainNumber: String? = null
        var trainNumber_set = false
        var vendorId: Int? = null
        var vendorId_set = false
        var vendorType: String? = null
        var vendorType_set = false
        // Keys may arrive in any order; a repeated key simply overwrites the earlier value, and
        // its flag stays true.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
                    arrivalTime_set = true
                }
                1 -> {
                    carNumber = nullableIntAdapter.fromJson(reader)
                    carNumber_set = true
                }
                2 -> {
                    createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    createdAt_set = true
                }
                3 -> {
                    deleted = nullableBooleanAdapter.fromJson(reader)
                    deleted_set = true
                }
                4 -> {
                    departureTime = nullableLocalDateTimeAdapter.fromJson(reader)
                    departureTime_set = true
                }
                // A null result for id raises a data error naming the property instead of storing
                // null.
                5 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                6 -> {
                    paymentTotal = nullableBigDecimalAdapter.fromJson(reader)
                    paymentTotal_set = true
                }
                7 -> {
                    places = nullableStringAdapter.fromJson(reader)
                    places_set = true
                }
                8 -> {
                    policyPdfUrl = nullableStringAdapter.fromJson(reader)
                    policyPdfUrl_set = true
                }
                9 -> {
                    serviceClass = nullableStringAdapter.fromJson(reader)
                    serviceClass_set = true
                }
                10 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    status_set = true
                }
                11 -> {
                    tickets = nullableListOfTicketAdapter.fromJson(reader)
                    tickets_set = true
                }
                12 -> {
                    trainNumber = nullableStringAdapter.fromJson(reader)
                    trainNumber_set = true
                }
                13 -> {
                    vendorId = nullableIntAdapter.fromJson(reader)
                    vendorId_set = true
                }
                14 -> {
                    vendorType = nullableStringAdapter.fromJson(reader)
                    vendorType_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next hasNext lands on the following name.
                    reader.skipValue()
                }
            }
        }
        // Every branch above consumed its value, so the reader now sits at the closing brace that
        // endObject expects.
        reader.endObject()
        // Order needs a no-argument constructor and writable properties. For example,
        // {"carNumber":null} leaves carNumber null, while {} leaves it at Order()'s own default.
        return Order().apply {
            if (arrivalTime_set) this.arrivalTime = arrivalTime
            if (carNumber_set) this.carNumber = carNumber
            if (createdAt_set) this.createdAt = createdAt
            if (deleted_set) this.deleted = deleted
            if (departureTime_set) this.departureTime = departureTime
            // With no id key, the Order keeps the id its constructor assigned.
            this.id = id ?: this.id
            if (paymentTotal_set) this.paymentTotal = paymentTotal
            if (places_set) this.places = places
            if (policyPdfUrl_set) this.policyPdfUrl = policyPdfUrl
            if (serviceClass_set) this.serviceClass = serviceClass
            if (status_set) this.status = status
            if (tickets_set) this.tickets = tickets
            if (trainNumber_set) this.trainNumber = trainNumber
            if (vendorId_set) this.vendorId = vendorId
            if (vendorType_set) this.vendorType = vendorType
        }
    }

    /**
     * A null Order throws at once; callers that may pass null wrap this adapter with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, and every property, id
        // included, is written on each call.
        writer.beginObject()
        writer.name("arrivalTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.arrivalTime)
        writer.name("carNumber")
        nullableIntAdapter.toJson(writer, value_.carNumber)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted")
        nullableBooleanAdapter.toJson(writer, value_.deleted)
        writer.name("departureTime")
        nullableLocalDateTimeAdapter.toJson(writer, value_.departureTime)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("paymentTotal")
        nullableBigDecimalAdapter.toJson(writer, value_.paymentTotal)
        writer.name("places")
        nullableStringAdapter.toJson(writer, value_.places)
        writer.name("policyPdfUrl")
        nullableStringAdapter.toJson(writer, value_.policyPdfUrl)
        writer.name("serviceClass")
        nullableStringAdapter.toJson(writer, value_.serviceClass)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("tickets")
        nullableListOfTicketAdapter.toJson(writer, value_.tickets)
        writer.name("trainNumber")
        nullableStringAdapter.toJson(writer, value_.trainNumber)
        writer.name("vendorId")
        nullableIntAdapter.toJson(writer, value_.vendorId)
        writer.name("vendorType")
        nullableStringAdapter.toJson(writer, value_.vendorType)
        writer.endObject()
    }
}
