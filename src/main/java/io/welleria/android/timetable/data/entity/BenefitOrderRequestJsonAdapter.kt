/*
 * Converts BenefitOrderRequest to and from a JSON object. benefit, ticket and needInsurance must
 * be present and non-null, while beneficiaryOrderId, vendorType and vendorId may be null or
 * absent. Since no property has a default, fromJson needs no presence mask or reflective
 * constructor. It collects values while reading, checks the required ones only after the object
 * ends, and then calls the constructor directly. toJson writes all six keys in declaration order,
 * handing benefit and ticket to their own object adapters.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BenefitOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BenefitOrderRequest>() {
    /**
     * Positions 0 to 5 here must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "benefit",
        "beneficiaryOrderId",
        "ticket",
        "vendorType",
        "vendorId",
        "needInsurance",
    )

    /**
     * benefit and ticket use non-null adapters because these properties are required, and nested
     * objects are parsed by those adapters.
     */
    private val benefitRequestAdapter: JsonAdapter<BenefitRequest> =
        moshi.adapter(BenefitRequest::class.java, emptySet(), "benefit")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "beneficiaryOrderId")
    private val benefitTicketRequestAdapter: JsonAdapter<BenefitTicketRequest> =
        moshi.adapter(BenefitTicketRequest::class.java, emptySet(), "ticket")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vendorType")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "vendorId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "needInsurance")

    override fun toString(): String = "GeneratedJsonAdapter(${"BenefitOrderRequest"})"

    override fun fromJson(reader: JsonReader): BenefitOrderRequest {
        var benefit: BenefitRequest? = null
        var beneficiaryOrderId: Long? = null
        var ticket: BenefitTicketRequest? = null
        var vendorType: String? = null
        var vendorId: Int? = null
        // Every local starts as null, so null after the loop means "key absent" for the three
        // required properties.
        var needInsurance: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    benefit = benefitRequestAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails right away with
                    // unexpectedNull. This is a different error from an absent key, which fails
                    // after the loop.
                    if (benefit == null) {
                        throw Util.unexpectedNull("benefit", "benefit", reader)
                    }
                }
                // The nullable properties accept a JSON null and stay null if the key is missing,
                // so they need no check.
                1 -> beneficiaryOrderId = nullableLongAdapter.fromJson(reader)
                2 -> {
                    ticket = benefitTicketRequestAdapter.fromJson(reader)
                    if (ticket == null) {
                        throw Util.unexpectedNull("ticket", "ticket", reader)
                    }
                }
                3 -> vendorType = nullableStringAdapter.fromJson(reader)
                4 -> vendorId = nullableIntAdapter.fromJson(reader)
                5 -> {
                    needInsurance = booleanAdapter.fromJson(reader)
                    // This guard fails on a JSON null for needInsurance, following the same rule
                    // as benefit and ticket.
                    if (needInsurance == null) {
                        throw Util.unexpectedNull("needInsurance", "needInsurance", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so keys may arrive in any order. The first
        // absent required key, checked in the order benefit, ticket, needInsurance, raises
        // missingProperty.
        if (benefit == null) {
            throw Util.missingProperty("benefit", "benefit", reader)
        }
        if (ticket == null) {
            throw Util.missingProperty("ticket", "ticket", reader)
        }
        if (needInsurance == null) {
            throw Util.missingProperty("needInsurance", "needInsurance", reader)
        }
        // Past the checks, the three required locals are smart-cast to non-null.
        return BenefitOrderRequest(
            benefit = benefit,
            beneficiaryOrderId = beneficiaryOrderId,
            ticket = ticket,
            vendorType = vendorType,
            vendorId = vendorId,
            needInsurance = needInsurance,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BenefitOrderRequest?) {
        if (value_ == null) {
            // A null request is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("benefit")
        benefitRequestAdapter.toJson(writer, value_.benefit)
        writer.name("beneficiaryOrderId")
        nullableLongAdapter.toJson(writer, value_.beneficiaryOrderId)
        writer.name("ticket")
        benefitTicketRequestAdapter.toJson(writer, value_.ticket)
        writer.name("vendorType")
        nullableStringAdapter.toJson(writer, value_.vendorType)
        writer.name("vendorId")
        nullableIntAdapter.toJson(writer, value_.vendorId)
        writer.name("needInsurance")
        booleanAdapter.toJson(writer, value_.needInsurance)
        writer.endObject()
    }
}
