/*
 * Converts between a TicketRequest and a JSON object with ten named fields, reading and writing
 * through per-type Moshi adapters obtained once at construction. fromJson matches each incoming
 * name to an index in options and stores its value in a local. Only after the object closes does
 * it check that the six non-nullable fields arrived, and then it calls the constructor. toJson
 * writes all ten names in a fixed order. One adapter instance serves every field of its type; for
 * example, longAdapter handles fromStation, toStation and trainCategoryId.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class TicketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TicketRequest>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "tariffId",
        "fromStation", "toStation", "date", "passenger", "trainCategoryId", "price", "id",
        "beneficiary")

    /**
     * Shared by type and date; the final argument names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        setOf(), "type")

    /**
     * Boxed Long, so a JSON null can be read into tariffId; the required long fields use the
     * primitive adapter below instead.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, setOf(),
        "tariffId")

    /**
     * Primitive long adapter shared by fromStation, toStation and trainCategoryId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        setOf(), "fromStation")

    private val personalDataRequestAdapter: JsonAdapter<PersonalDataRequest> =
        moshi.adapter(PersonalDataRequest::class.java,
            setOf(), "passenger")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, setOf(),
            "price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
        "id")

    private val nullableExpressBenefitRequestAdapter: JsonAdapter<ExpressBenefitRequest?> =
        moshi.adapter(ExpressBenefitRequest::class.java, setOf(), "beneficiary")

    override fun toString(): String {
        // Capacity 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for
        // "TicketRequest" and 1 for the closing parenthesis.
        val builder = StringBuilder(35).append("GeneratedJsonAdapter(").append("TicketRequest")
            .append(')')
            .toString()
        return builder
    }

    /**
     * Keys may come in any order, unknown keys are skipped, and a repeated key overwrites the
     * earlier value. A required field fails in one of two ways: an explicit null throws
     * unexpectedNull at once, and an absent key throws missingProperty after endObject. For
     * example, "tariffId":null leaves tariffId null, but "date":null throws.
     */
    override fun fromJson(reader: JsonReader): TicketRequest {
        reader.beginObject()
        // Every local starts null, so a null after the loop means the key never appeared.
        var type: String? = null
        var tariffId: Long? = null
        var fromStation: Long? = null
        var toStation: Long? = null
        var date: String? = null
        var passenger: PersonalDataRequest? = null
        var trainCategoryId: Long? = null
        var price: BigDecimal? = null
        var id: Int? = null
        var beneficiary: ExpressBenefitRequest? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name matched no entry in options; both the name and its value
                    // must be consumed, or the reader would be left in the middle of a pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        val throwable = Util.unexpectedNull(
                            "type",
                            "type", reader
                        )
                        throw throwable
                    }
                }
                1 -> {
                    // tariffId, price, id and beneficiary accept null and may be absent; nothing
                    // checks them later.
                    tariffId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    fromStation = longAdapter.fromJson(reader)
                    if (fromStation == null) {
                        val throwable = Util.unexpectedNull(
                            "fromStation",
                            "fromStation", reader
                        )
                        throw throwable
                    }
                }
                3 -> {
                    toStation = longAdapter.fromJson(reader)
                    if (toStation == null) {
                        val throwable = Util.unexpectedNull(
                            "toStation",
                            "toStation", reader
                        )
                        throw throwable
                    }
                }
                4 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        val throwable = Util.unexpectedNull(
                            "date",
                            "date", reader
                        )
                        throw throwable
                    }
                }
                5 -> {
                    passenger = personalDataRequestAdapter.fromJson(reader)
                    if (passenger == null) {
                        val throwable = Util.unexpectedNull("passenger", "passenger", reader)
                        throw throwable
                    }
                }
                6 -> {
                    trainCategoryId = longAdapter.fromJson(reader)
                    if (trainCategoryId == null) {
                        val throwable = Util.unexpectedNull(
                            "trainCategoryId", "trainCategoryId", reader
                        )
                        throw throwable
                    }
                }
                7 -> {
                    price = nullableBigDecimalAdapter.fromJson(reader)
                }
                8 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    beneficiary = nullableExpressBenefitRequestAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so a missing required key is reported once the whole object
        // has been read; the checks run in declaration order, so only the first missing field is
        // named.
        if (type == null) {
            val throwable = Util.missingProperty(
                "type", "type",
                reader
            )
            throw throwable
        }
        if (fromStation == null) {
            val throwable = Util.missingProperty(
                "fromStation", "fromStation",
                reader
            )
            throw throwable
        }
        if (toStation == null) {
            val throwable = Util.missingProperty(
                "toStation", "toStation",
                reader
            )
            throw throwable
        }
        if (date == null) {
            val throwable = Util.missingProperty("date", "date", reader)
            throw throwable
        }
        if (passenger == null) {
            val throwable = Util.missingProperty("passenger", "passenger",
                reader)
            throw throwable
        }
        if (trainCategoryId == null) {
            val throwable = Util.missingProperty(
                "trainCategoryId", "trainCategoryId", reader
            )
            throw throwable
        }
        // Past the checks, every required local is smart-cast to non-null.
        return TicketRequest(
            type = type,
            tariffId = tariffId,
            fromStation = fromStation,
            toStation = toStation,
            date = date,
            passenger = passenger,
            trainCategoryId = trainCategoryId,
            price = price,
            id = id,
            beneficiary = beneficiary
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: TicketRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options, so the output order is fixed whatever
        // the input order was.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("tariffId")
        nullableLongAdapter.toJson(writer, value_.tariffId)
        writer.name("fromStation")
        longAdapter.toJson(writer, value_.fromStation)
        writer.name("toStation")
        longAdapter.toJson(writer, value_.toStation)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("passenger")
        personalDataRequestAdapter.toJson(writer, value_.passenger)
        writer.name("trainCategoryId")
        longAdapter.toJson(writer, value_.trainCategoryId)
        writer.name("price")
        nullableBigDecimalAdapter.toJson(writer, value_.price)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("beneficiary")
        nullableExpressBenefitRequestAdapter.toJson(writer, value_.beneficiary)
        writer.endObject()
    }
}
