/*
 * Reads and writes BenefitPaymentResponse as a JSON object with the keys paymentRequest and
 * ticket, handing each value to an adapter obtained from the given Moshi instance. fromJson
 * records which keys appeared in a bit mask. If both appeared, it calls the constructor directly.
 * Otherwise it goes through the Kotlin default-arguments constructor, cached in constructorRef, so
 * missing keys take their declared defaults.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BenefitPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentRequest", "ticket")

    private val nullablePaymentRequestAdapter: JsonAdapter<BenefitPaymentResponse.PaymentRequest?> =
            moshi.adapter<BenefitPaymentResponse.PaymentRequest?>(BenefitPaymentResponse.PaymentRequest::class.java,
            emptySet(), "paymentRequest")

    private val nullableTicketAdapter: JsonAdapter<BenefitPaymentResponse.Ticket?> = moshi.adapter<BenefitPaymentResponse.Ticket?>(BenefitPaymentResponse.Ticket::class.java,
            emptySet(), "ticket")

    @Volatile
    private var constructorRef: Constructor<BenefitPaymentResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BenefitPaymentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BenefitPaymentResponse {
        var paymentRequest: BenefitPaymentResponse.PaymentRequest? = null
        var ticket: BenefitPaymentResponse.Ticket? = null

        // Starts with every bit set; bit 0 is cleared when paymentRequest is read and bit 1 when
        // ticket is read. An explicit JSON null still clears its bit, so that property stays null
        // instead of taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentRequest = nullablePaymentRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ticket = nullableTicketAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a mask with both bits cleared means both keys were seen. With only ticket present,
        // mask0 is 0xfffffffd: bit 0 is still set, so the constructor gives paymentRequest its
        // default PaymentRequest().
        if (mask0 == 0xfffffffc.toInt()) {
            return BenefitPaymentResponse(
                paymentRequest = paymentRequest,
                ticket = ticket
            )
        } else {
            // Looked up once by reflection and then reused; concurrent first calls may each look
            // it up, and the last assignment is kept. The trailing Int parameter receives the
            // mask, and the marker argument is passed as null.
            val localConstructor: Constructor<BenefitPaymentResponse> = this.constructorRef ?:
                    BenefitPaymentResponse::class.java.getDeclaredConstructor(BenefitPaymentResponse.PaymentRequest::class.java, BenefitPaymentResponse.Ticket::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(paymentRequest, ticket, mask0, null)
        }
    }

    /**
     * Writes both names in a fixed order and hands possibly null values to the nullable delegate
     * adapters; a null response itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value: BenefitPaymentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentRequest")
        nullablePaymentRequestAdapter.toJson(writer, value.paymentRequest)
        writer.name("ticket")
        nullableTicketAdapter.toJson(writer, value.ticket)
        writer.endObject()
    }
}
