/*
 * Reads and writes OrderItemBlank as a JSON object with 21 keys, all nullable, using one shared
 * adapter per value type: Int, BigDecimal, String, Boolean, the three nested info types and a list
 * of VatRateValue. fromJson walks the object once, storing each recognised key in a local and
 * clearing that key's bit in a mask. When all 21 keys were seen it calls the plain constructor;
 * otherwise it uses a reflective defaults constructor, looked up once and cached in
 * constructorRef. toJson emits the same 21 keys in the same alphabetical order as options.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.welleria.android.timetable.data.entity.OrderInfo.OrderItem.OrderItemBlank
import io.welleria.android.timetable.data.entity.OrderInfo.OrderItem.OrderItemBlank.FareInfo
import io.welleria.android.timetable.data.entity.OrderInfo.OrderItem.OrderItemBlank.PrepaidMealInfo
import io.welleria.android.timetable.data.entity.OrderInfo.OrderItem.OrderItemBlank.TariffInfo
import io.welleria.android.timetable.data.entity.OrderInfo.OrderItem.OrderItemBlank.VatRateValue
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class OrderInfo_OrderItem_OrderItemBlankJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderItemBlank>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson rely on
     * those positions: index 0 is additionalPrice and index 20 is voucherNumber. Inserting or
     * reordering a name without shifting the branches and mask bits would store values in the
     * wrong locals. Keys not listed make selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additionalPrice", "amount", "baseFare", "blankNumber",
        "blankStatus", "electronicRegistrationSetDateTime", "fareInfo", "isElectronicRegistrationSet",
        "isMealOptionPossible", "orderItemBlankId", "pendingElectronicRegistration", "placeQuantity",
        "prepaidMealInfo", "previousOrderItemBlankId", "servicePrice", "signSequence", "tariffInfo",
        "tariffType", "transitPermissionApprovalStatus", "vatRateValues", "voucherNumber")

    /**
     * The same instance also reads and writes baseFare, orderItemBlankId, placeQuantity,
     * previousOrderItemBlankId and servicePrice.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "additionalPrice")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Shared by all eight String? properties, from blankNumber through voucherNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "blankNumber")

    private val nullableFareInfoAdapter: JsonAdapter<FareInfo?> =
            moshi.adapter(FareInfo::class.java, emptySet(), "fareInfo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isElectronicRegistrationSet")

    private val nullablePrepaidMealInfoAdapter: JsonAdapter<PrepaidMealInfo?> =
            moshi.adapter(PrepaidMealInfo::class.java, emptySet(), "prepaidMealInfo")

    private val nullableTariffInfoAdapter: JsonAdapter<TariffInfo?> =
            moshi.adapter(TariffInfo::class.java, emptySet(), "tariffInfo")

    /**
     * The element type is supplied through Types.newParameterizedType because a class literal
     * cannot carry List's type argument.
     */
    private val nullableListOfNullableVatRateValueAdapter:
            JsonAdapter<List<VatRateValue>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VatRateValue::class.java),
            emptySet(), "vatRateValues")

    @Volatile
    private var constructorRef: Constructor<OrderItemBlank>? = null

    /**
     * The capacity 56 matches the result's exact length: 21 characters of prefix, 34 of type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
                append("GeneratedJsonAdapter(").append("OrderInfo.OrderItem.OrderItemBlank")
                        .append(')')
            }

    /**
     * Builds a new OrderItemBlank from the JSON object at the reader's position. A value that does
     * not match its key's type makes the delegated adapter throw, and no object is returned.
     */
    override fun fromJson(reader: JsonReader): OrderItemBlank {
        var additionalPrice: Int? = null
        var amount: BigDecimal? = null
        var baseFare: Int? = null
        var blankNumber: String? = null
        var blankStatus: String? = null
        var electronicRegistrationSetDateTime: String? = null
        var fareInfo: FareInfo? = null
        var isElectronicRegistrationSet: Boolean? = null
        var isMealOptionPossible: Boolean? = null
        var orderItemBlankId: Int? = null
        var pendingElectronicRegistration: String? = null
        var placeQuantity: Int? = null
        var prepaidMealInfo: PrepaidMealInfo? = null
        var previousOrderItemBlankId: Int? = null
        var servicePrice: Int? = null
        var signSequence: String? = null
        var tariffInfo: TariffInfo? = null
        var tariffType: String? = null
        var transitPermissionApprovalStatus: String? = null
        var vatRateValues: List<VatRateValue>? = null
        var voucherNumber: String? = null
        // All 32 bits start set and each recognised key clears bit 1 shl index, so after all 21
        // keys only the top 11 bits remain: 0xFFE00000. A body holding only amount leaves
        // 0xFFFFFFFD, which sends construction to the defaults path with every bit but bit 1 set.
        var mask0 = -1
        reader.beginObject()
        // hasNext turns false at the closing brace, so keys may arrive in any order and in any
        // subset. An empty object leaves mask0 at -1 and every property at its default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null still clears its bit and stores null, so the
                // explicit null reaches the constructor instead of the property's default. A
                // repeated key overwrites the earlier value, and its bit is simply cleared again.
                0 -> {
                    additionalPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    baseFare = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    blankNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    blankStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    electronicRegistrationSetDateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // FareInfo, like PrepaidMealInfo and TariffInfo, is read by its own adapter,
                    // which consumes the whole nested value before the loop continues.
                    fareInfo = nullableFareInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isElectronicRegistrationSet = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isMealOptionPossible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    orderItemBlankId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    pendingElectronicRegistration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    placeQuantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    prepaidMealInfo = nullablePrepaidMealInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    previousOrderItemBlankId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    servicePrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    signSequence = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    tariffInfo = nullableTariffInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    tariffType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    transitPermissionApprovalStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    vatRateValues = nullableListOfNullableVatRateValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    voucherNumber = nullableStringAdapter.fromJson(reader)
                    // Bit 20 is the last of the 21 used; a 22nd key would need bit 21 and a
                    // matching change to the 0xFFE00000 check.
                    mask0 = mask0 and 0x100000.inv()
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, including any nested object or
                    // array, so they neither fail the read nor touch mask0.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for the caller's next
        // read.
        reader.endObject()
        // All properties present: use the primary constructor, otherwise the synthetic defaults one
        return if (mask0 == 0xffe00000.toInt()) {
            // Reached only when every one of the 21 keys appeared, possibly with null values, so
            // no default is needed and no reflection takes place.
            OrderItemBlank(
                    additionalPrice = additionalPrice,
                    amount = amount,
                    baseFare = baseFare,
                    blankNumber = blankNumber,
                    blankStatus = blankStatus,
                    electronicRegistrationSetDateTime = electronicRegistrationSetDateTime,
                    fareInfo = fareInfo,
                    isElectronicRegistrationSet = isElectronicRegistrationSet,
                    isMealOptionPossible = isMealOptionPossible,
                    orderItemBlankId = orderItemBlankId,
                    pendingElectronicRegistration = pendingElectronicRegistration,
                    placeQuantity = placeQuantity,
                    prepaidMealInfo = prepaidMealInfo,
                    previousOrderItemBlankId = previousOrderItemBlankId,
                    servicePrice = servicePrice,
                    signSequence = signSequence,
                    tariffInfo = tariffInfo,
                    tariffType = tariffType,
                    transitPermissionApprovalStatus = transitPermissionApprovalStatus,
                    vatRateValues = vatRateValues,
                    voucherNumber = voucherNumber
            )
        } else {
            // The list is the 21 property types in constructor order, followed by an Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER. A mismatch in count, order or boxing makes getDeclaredConstructor throw
            // NoSuchMethodException. Int and Boolean use boxed types because the properties are
            // nullable.
            val localConstructor: Constructor<OrderItemBlank> =
                this.constructorRef 
                    ?: OrderItemBlank::class.java.getDeclaredConstructor(Int::class.javaObjectType, BigDecimal::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, FareInfo::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, PrepaidMealInfo::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, TariffInfo::class.java, String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which parameters take their default,
            // and the null passed for such a parameter is not used. The trailing null fills the
            // Util.DEFAULT_CONSTRUCTOR_MARKER slot.
            localConstructor.newInstance(
                    additionalPrice,
                    amount,
                    baseFare,
                    blankNumber,
                    blankStatus,
                    electronicRegistrationSetDateTime,
                    fareInfo,
                    isElectronicRegistrationSet,
                    isMealOptionPossible,
                    orderItemBlankId,
                    pendingElectronicRegistration,
                    placeQuantity,
                    prepaidMealInfo,
                    previousOrderItemBlankId,
                    servicePrice,
                    signSequence,
                    tariffInfo,
                    tariffType,
                    transitPermissionApprovalStatus,
                    vatRateValues,
                    voucherNumber,
                    mask0,
                    null
                    )
        }
    }

    /**
     * Writes every property, null or not, in options order. Whether a null one appears as null or
     * is dropped with its name depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderItemBlank?) {
        // A null OrderItemBlank is rejected rather than written; callers that need JSON null use
        // the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names here are literals that must match the options entries for fromJson to read
        // this output back into the same properties.
        writer.beginObject()
        writer.name("additionalPrice")
        nullableIntAdapter.toJson(writer, value_.additionalPrice)
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("baseFare")
        nullableIntAdapter.toJson(writer, value_.baseFare)
        writer.name("blankNumber")
        nullableStringAdapter.toJson(writer, value_.blankNumber)
        writer.name("blankStatus")
        nullableStringAdapter.toJson(writer, value_.blankStatus)
        writer.name("electronicRegistrationSetDateTime")
        nullableStringAdapter.toJson(writer, value_.electronicRegistrationSetDateTime)
        writer.name("fareInfo")
        // Nested FareInfo, PrepaidMealInfo and TariffInfo values are delegated to the adapters
        // Moshi resolved for those types, so their shape is decided there.
        nullableFareInfoAdapter.toJson(writer, value_.fareInfo)
        writer.name("isElectronicRegistrationSet")
        nullableBooleanAdapter.toJson(writer, value_.isElectronicRegistrationSet)
        writer.name("isMealOptionPossible")
        nullableBooleanAdapter.toJson(writer, value_.isMealOptionPossible)
        writer.name("orderItemBlankId")
        nullableIntAdapter.toJson(writer, value_.orderItemBlankId)
        writer.name("pendingElectronicRegistration")
        nullableStringAdapter.toJson(writer, value_.pendingElectronicRegistration)
        writer.name("placeQuantity")
        nullableIntAdapter.toJson(writer, value_.placeQuantity)
        writer.name("prepaidMealInfo")
        nullablePrepaidMealInfoAdapter.toJson(writer, value_.prepaidMealInfo)
        writer.name("previousOrderItemBlankId")
        nullableIntAdapter.toJson(writer, value_.previousOrderItemBlankId)
        writer.name("servicePrice")
        nullableIntAdapter.toJson(writer, value_.servicePrice)
        writer.name("signSequence")
        nullableStringAdapter.toJson(writer, value_.signSequence)
        writer.name("tariffInfo")
        nullableTariffInfoAdapter.toJson(writer, value_.tariffInfo)
        writer.name("tariffType")
        nullableStringAdapter.toJson(writer, value_.tariffType)
        writer.name("transitPermissionApprovalStatus")
        nullableStringAdapter.toJson(writer, value_.transitPermissionApprovalStatus)
        writer.name("vatRateValues")
        nullableListOfNullableVatRateValueAdapter.toJson(writer, value_.vatRateValues)
        writer.name("voucherNumber")
        nullableStringAdapter.toJson(writer, value_.voucherNumber)
        writer.endObject()
    }
}
