/*
 * Converts the Blank entry of a service return response between JSON objects and
 * ReturnAmountResponse.ServiceReturnResponse.Blank instances with Moshi. One delegate adapter per
 * field type is resolved from the Moshi instance passed in. fromJson sends each recognised key to
 * its delegate and records in a bit mask which of the 13 keys appeared. It then builds the object
 * with either the plain constructor or a reflectively found constructor that fills defaults for
 * the missing keys; that constructor is found on the first object with a missing key and cached in
 * a shared field. toJson walks the same 13 properties in a fixed order through the same delegates.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Every delegate adapter below is requested from moshi while this object is constructed, so a type
 * Moshi cannot handle fails here rather than during the first parse.
 */
class ReturnAmountResponse_ServiceReturnResponse_BlankJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank>() {
    @Volatile
    private var constructorRef: Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank>? = null

    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson: additionalPrice is 0 and vatRateValues is 12. Matching is exact, so a
     * key spelled with different case is treated as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additionalPrice", "amount",
            "baseFare", "fareInfo", "isMealOptionPossible", "number", "orderItemBlankId",
            "prepaidMealInfo", "servicePrice", "tariffAdditionalInfo", "tariffInfo", "tariffType",
            "vatRateValues")

    /**
     * One Int? adapter serves all five integer fields (additionalPrice, baseFare,
     * orderItemBlankId, servicePrice, tariffType); the name passed here only labels Moshi's error
     * messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "additionalPrice")

    /**
     * Moshi's built-in adapters do not cover BigDecimal, so this lookup depends on an adapter
     * registered on the Moshi instance; amount is read in whatever JSON form that adapter accepts.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableFareInfoAdapter:
            JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo?> =
            moshi.adapter(ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo::class.java,
            emptySet(), "fareInfo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMealOptionPossible")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "number")

    private val nullablePrepaidMealInfoAdapter:
            JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo?> =
            moshi.adapter(ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo::class.java,
            emptySet(), "prepaidMealInfo")

    /**
     * tariffAdditionalInfo is untyped: Moshi's Object adapter yields maps, lists, strings,
     * booleans or Double for numbers, and writes them back by their runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "tariffAdditionalInfo")

    private val nullableTariffInfoAdapter:
            JsonAdapter<ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo?> =
            moshi.adapter(ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo::class.java,
            emptySet(), "tariffInfo")

    /**
     * The List<VatRateValue> type is built at runtime because a class literal cannot carry the
     * element type; the list adapter hands each element to the VatRateValue adapter.
     */
    private val nullableListOfNullableVatRateValueAdapter:
            JsonAdapter<List<ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue::class.java),
            emptySet(), "vatRateValues")

    override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("ReturnAmountResponse.ServiceReturnResponse.Blank").append(')') }

    /**
     * Reads one JSON object key by key, so key order in the input does not matter; a repeated key
     * overwrites the earlier value and its bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): ReturnAmountResponse.ServiceReturnResponse.Blank {
        var additionalPrice: Int? = null
        var amount: BigDecimal? = null
        var baseFare: Int? = null
        var fareInfo: ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo? = null
        var isMealOptionPossible: Boolean? = null
        var number: String? = null
        var orderItemBlankId: Int? = null
        var prepaidMealInfo: ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo? = null
        var servicePrice: Int? = null
        var tariffAdditionalInfo: Any? = null
        var tariffInfo: ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo? = null
        var tariffType: Int? = null
        var vatRateValues: List<ReturnAmountResponse.ServiceReturnResponse.Blank.VatRateValue>? = null
        // Bit i stands for options entry i and starts set, meaning absent. If only additionalPrice
        // (bit 0) and number (bit 5) are read, mask0 ends as 0x21.inv().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1; both the name and its value must be skipped to keep
            // the reader positioned on the next key.
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the property's default instead of falling back to it.
                    additionalPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    baseFare = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    fareInfo = nullableFareInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isMealOptionPossible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    orderItemBlankId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    prepaidMealInfo = nullablePrepaidMealInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    servicePrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    tariffAdditionalInfo = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    tariffInfo = nullableTariffInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    tariffType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    vatRateValues = nullableListOfNullableVatRateValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipped keys are not stored anywhere, so toJson cannot reproduce them.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 13 fields present: use the primary constructor.
        return if (mask0 == 0x1fff.inv()) {
            ReturnAmountResponse.ServiceReturnResponse.Blank(
        additionalPrice = additionalPrice,
        amount = amount,
        baseFare = baseFare,
        fareInfo = fareInfo,
        isMealOptionPossible = isMealOptionPossible,
        number = number,
        orderItemBlankId = orderItemBlankId,
        prepaidMealInfo = prepaidMealInfo,
        servicePrice = servicePrice,
        tariffAdditionalInfo = tariffAdditionalInfo,
        tariffInfo = tariffInfo,
        tariffType = tariffType,
        vatRateValues = vatRateValues
      )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in.
            @Suppress("UNCHECKED_CAST", "UNUSED_VALUE")
            val localConstructor: Constructor<ReturnAmountResponse.ServiceReturnResponse.Blank> =
                    this.constructorRef ?: ReturnAmountResponse.ServiceReturnResponse.Blank::class.java
                    .getDeclaredConstructor(Int::class.javaObjectType, BigDecimal::class.java,
                    Int::class.javaObjectType,
                    ReturnAmountResponse.ServiceReturnResponse.Blank.FareInfo::class.java,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    ReturnAmountResponse.ServiceReturnResponse.Blank.PrepaidMealInfo::class.java,
                    Int::class.javaObjectType, Any::class.java,
                    ReturnAmountResponse.ServiceReturnResponse.Blank.TariffInfo::class.java,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor list above, which must match Blank's
            // constructor parameter order plus an Int mask and the marker; a mismatch makes the
            // lookup throw NoSuchMethodException. The still-set bits of mask0 choose which
            // parameters take their declared defaults, so with only amount read (mask0 = 2.inv())
            // every parameter except amount is defaulted. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
        additionalPrice,
        amount,
        baseFare,
        fareInfo,
        isMealOptionPossible,
        number,
        orderItemBlankId,
        prepaidMealInfo,
        servicePrice,
        tariffAdditionalInfo,
        tariffInfo,
        tariffType,
        vatRateValues,
        mask0,
        null)
        }
    }

    /**
     * Writes all 13 properties in options order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: ReturnAmountResponse.ServiceReturnResponse.Blank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additionalPrice")
        // A null property goes to the delegate as null; whether the name and a JSON null appear in
        // the output follows the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.additionalPrice)

        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)

        writer.name("baseFare")
        nullableIntAdapter.toJson(writer, value_.baseFare)

        writer.name("fareInfo")
        nullableFareInfoAdapter.toJson(writer, value_.fareInfo)

        writer.name("isMealOptionPossible")
        nullableBooleanAdapter.toJson(writer, value_.isMealOptionPossible)

        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)

        writer.name("orderItemBlankId")
        nullableIntAdapter.toJson(writer, value_.orderItemBlankId)

        writer.name("prepaidMealInfo")
        nullablePrepaidMealInfoAdapter.toJson(writer, value_.prepaidMealInfo)

        writer.name("servicePrice")
        nullableIntAdapter.toJson(writer, value_.servicePrice)

        writer.name("tariffAdditionalInfo")
        nullableAnyAdapter.toJson(writer, value_.tariffAdditionalInfo)

        writer.name("tariffInfo")
        nullableTariffInfoAdapter.toJson(writer, value_.tariffInfo)

        writer.name("tariffType")
        nullableIntAdapter.toJson(writer, value_.tariffType)

        writer.name("vatRateValues")
        nullableListOfNullableVatRateValueAdapter.toJson(writer, value_.vatRateValues)

        writer.endObject()
    }
}
