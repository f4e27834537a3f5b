/*
 * Converts BenefitPaymentResponse.PaymentRequest to and from a JSON object with seven keys.
 * Strings, Ints and the nested Order go through three adapters obtained from Moshi, and each
 * adapter is shared by every field of its type. fromJson tracks the keys it has seen in a
 * seven-bit mask. It calls the primary constructor when all seven were seen and the cached
 * default-arguments constructor otherwise. toJson writes all seven keys in declaration order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BenefitPaymentResponse_PaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitPaymentResponse.PaymentRequest>() {
    /**
     * The position of each name is the index selectName returns, and both the when branches and
     * the mask bits depend on it. Reordering these names without reordering those branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey",
            "createAt",
            "gatewayId",
            "id",
            "order",
            "orderId",
            "requestId")

    /**
     * Shared by apiKey, createAt, gatewayId and requestId, even though it was requested under the
     * name apiKey.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "apiKey")

    /**
     * Uses the boxed Int type so a JSON null can be read; shared by id and orderId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Order declares no properties, so reading and writing it is left entirely to whatever adapter
     * Moshi supplies for that class.
     */
    private val nullableOrderAdapter: JsonAdapter<BenefitPaymentResponse.PaymentRequest.Order?> =
            moshi.adapter<BenefitPaymentResponse.PaymentRequest.Order?>(BenefitPaymentResponse.PaymentRequest.Order::class.java,
            emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<BenefitPaymentResponse.PaymentRequest>? = null

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("BenefitPaymentResponse.PaymentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): BenefitPaymentResponse.PaymentRequest {
        var apiKey: String? = null
        var createAt: String? = null
        var gatewayId: String? = null
        var id: Int? = null
        var order: BenefitPaymentResponse.PaymentRequest.Order? = null
        var orderId: Int? = null
        var requestId: String? = null

        // Bit n, for n from 0 to 6, is cleared when the key at options index n is read. Example:
        // if every key except order is present, bit 4 (0x10) stays set, giving 0xffffff90.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    createAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    gatewayId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    order = nullableOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    orderId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has exactly the low seven bits cleared, which means every key appeared. Any
        // other value, even one with a single missing key, goes to the default-arguments
        // constructor.
        if (mask0 == 0xffffff80.toInt()) {
            return BenefitPaymentResponse.PaymentRequest(
                apiKey = apiKey,
                createAt = createAt,
                gatewayId = gatewayId,
                id = id,
                order = order,
                orderId = orderId,
                requestId = requestId
            )
        } else {
            // The parameter types mirror the primary constructor, with boxed Ints for the nullable
            // Int fields, followed by the Int mask and the marker type. The constructor is cached
            // after the first lookup.
            val localConstructor: Constructor<BenefitPaymentResponse.PaymentRequest> =
                    this.constructorRef ?:
                    BenefitPaymentResponse.PaymentRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, BenefitPaymentResponse.PaymentRequest.Order::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With the mask 0xffffff90 from the example, order gets Order() while the other six
            // fields take the parsed values, including nulls that came from explicit JSON nulls.
            return localConstructor.newInstance(apiKey,
                    createAt,
                    gatewayId,
                    id,
                    order,
                    orderId,
                    requestId,
                    mask0,
                    null)
        }
    }

    /**
     * Emits all seven names in declaration order and passes null field values to the nullable
     * adapters; a null PaymentRequest throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: BenefitPaymentResponse.PaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        nullableStringAdapter.toJson(writer, value.apiKey)
        writer.name("createAt")
        nullableStringAdapter.toJson(writer, value.createAt)
        writer.name("gatewayId")
        nullableStringAdapter.toJson(writer, value.gatewayId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("order")
        nullableOrderAdapter.toJson(writer, value.order)
        writer.name("orderId")
        nullableIntAdapter.toJson(writer, value.orderId)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }
}
