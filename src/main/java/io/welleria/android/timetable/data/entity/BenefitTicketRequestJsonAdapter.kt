/*
 * Converts BenefitTicketRequest to and from JSON with Moshi, and hands the nested passenger object
 * to the adapter Moshi supplies for BenefitPersonalDataRequest. The init block at the end fills
 * the options table and the child adapters once, and both fromJson and toJson reuse them. fromJson
 * collects values into nullable locals in any key order and checks the required fields only when
 * it builds the result. toJson writes all nine keys in declaration order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BenefitTicketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitTicketRequest>() {
    /**
     * These fields have no initializers; the init block at the bottom assigns them when the
     * adapter is constructed.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    /**
     * A separate nullable adapter exists because tariffId may legitimately be null, while
     * longAdapter serves fromStation, toStation and trainCategoryId, which may not.
     */
    private val nullableLongAdapter: JsonAdapter<Long?>
    private val longAdapter: JsonAdapter<Long?>
    private val benefitPersonalDataRequestAdapter: JsonAdapter<BenefitPersonalDataRequest?>
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    override fun toString(): String {
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("BenefitTicketRequest").append(')')
        return sb.toString()
    }

    /**
     * Returns a fully built object or throws; it never returns null, despite the nullable return
     * type.
     */
    override fun fromJson(reader: JsonReader): BenefitTicketRequest? {
        var type: String? = null
        var tariffId: Long? = null
        var fromStation: Long? = null
        var toStation: Long? = null
        var date: String? = null
        var passenger: BenefitPersonalDataRequest? = null
        var trainCategoryId: Long? = null
        var price: BigDecimal? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of names given to JsonReader.Options.of in init,
            // where type is 0 and id is 8.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                // No null check here: a JSON null or an absent key both leave tariffId null.
                1 -> {
                    tariffId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    fromStation = longAdapter.fromJson(reader)
                    if (fromStation == null) {
                        throw Util.unexpectedNull("fromStation", "fromStation", reader)
                    }
                }
                3 -> {
                    toStation = longAdapter.fromJson(reader)
                    if (toStation == null) {
                        throw Util.unexpectedNull("toStation", "toStation", reader)
                    }
                }
                4 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                5 -> {
                    // The nested object is parsed entirely by its own adapter, which leaves the
                    // reader positioned after it.
                    passenger = benefitPersonalDataRequestAdapter.fromJson(reader)
                    if (passenger == null) {
                        throw Util.unexpectedNull("passenger", "passenger", reader)
                    }
                }
                6 -> {
                    trainCategoryId = longAdapter.fromJson(reader)
                    if (trainCategoryId == null) {
                        throw Util.unexpectedNull("trainCategoryId", "trainCategoryId", reader)
                    }
                }
                // The same rule applies to price and id: null and absent are treated alike.
                7 -> {
                    price = nullableBigDecimalAdapter.fromJson(reader)
                }
                8 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, input with type, fromStation 1, toStation 2, date, passenger and
        // trainCategoryId 3 yields tariffId, price and id all null, while dropping date throws a
        // missing-property error naming it.
        return BenefitTicketRequest(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                tariffId = tariffId,
                fromStation = fromStation ?: throw Util.missingProperty("fromStation", "fromStation", reader),
                toStation = toStation ?: throw Util.missingProperty("toStation", "toStation", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                passenger = passenger ?: throw Util.missingProperty("passenger", "passenger", reader),
                trainCategoryId = trainCategoryId ?: throw Util.missingProperty("trainCategoryId", "trainCategoryId", reader),
                price = price,
                id = id
        )
    }

    /**
     * Writes every key, the nullable ones included; a null tariffId, price or id passes through
     * its nullable adapter without an exception.
     */
    override fun toJson(writer: JsonWriter, value: BenefitTicketRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("tariffId")
        nullableLongAdapter.toJson(writer, value.tariffId)
        writer.name("fromStation")
        longAdapter.toJson(writer, value.fromStation)
        writer.name("toStation")
        longAdapter.toJson(writer, value.toStation)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("passenger")
        benefitPersonalDataRequestAdapter.toJson(writer, value.passenger)
        writer.name("trainCategoryId")
        longAdapter.toJson(writer, value.trainCategoryId)
        writer.name("price")
        nullableBigDecimalAdapter.toJson(writer, value.price)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Runs after the property declarations, so every adapter is ready before any fromJson or
     * toJson call can reach this instance.
     */
    init {
        options = JsonReader.Options.of("type", "tariffId", "fromStation", "toStation", "date", "passenger", "trainCategoryId",
                "price", "id")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")
        // javaObjectType gives the boxed Long and Integer types, which Moshi treats as nullable,
        // whereas Long::class.java on the next line gives the primitive long.
        nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet(), "tariffId")
        longAdapter = moshi.adapter(Long::class.java, emptySet(), "fromStation")
        benefitPersonalDataRequestAdapter = moshi.adapter(BenefitPersonalDataRequest::class.java, emptySet(), "passenger")
        nullableBigDecimalAdapter = moshi.adapter(BigDecimal::class.java, emptySet(), "price")
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    }
}
