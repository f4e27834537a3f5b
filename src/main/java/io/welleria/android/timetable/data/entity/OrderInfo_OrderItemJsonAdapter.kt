/*
 * Converts OrderInfo.OrderItem to and from JSON with Moshi, covering 52 properties keyed by the
 * names in options. fromJson walks the object once, sends each known key through a delegate
 * adapter for its type into a local slot, and clears that key's bit in one of two masks; unknown
 * keys are skipped. When the object closes, the masks choose how the item is built: if every key
 * was seen, the primary constructor is called directly, and otherwise a reflectively found Kotlin
 * defaults constructor gets the masks so absent properties take their declared defaults. toJson
 * writes all 52 properties back in the same key order. The only mutable state is the cached
 * constructor.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Constructor

/**
 * Delegate adapters are fetched once, when this adapter is built, and shared by every property of
 * the same type; for example, all String properties go through nullableStringAdapter. Each
 * instance keeps its own constructor cache.
 */
public class OrderInfo_OrderItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderInfo.OrderItem>() {
  /**
   * The capacity of 41 is the exact length of the result: 21 characters for the prefix with its
   * parenthesis, 19 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderInfo.OrderItem").append(')') }


  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson and the result slots. Moving a name without also changing its
   * branch would send a value to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additionalInformation",
      "agentFeeCalculation", "agentReferenceId", "amount", "arrivalDateTime", "bookingTrainNumber",
      "carNumber", "carType", "carrierDescription", "clientFeeCalculation", "confirmDateTime",
      "confirmTimeLimit", "createDateTime", "departureDateTime", "destinationLocationCode",
      "destinationLocationName", "destinationStationCode", "destinationStationName",
      "destinationTimeZoneDifference", "detailedOperationStatus",
      "electronicRegistrationExpirationDateTime", "finalStationCode", "finalStationName",
      "finalStationNames", "initialStationCode", "initialStationName", "isExchange",
      "isExternallyLoaded", "isOnlyFullReturnPossible", "localArrivalDateTime",
      "localDepartureDateTime", "operationType", "orderId", "orderItemBlanks", "orderItemCustomers",
      "orderItemId", "originLocationCode", "originLocationName", "originStationCode",
      "originStationName", "originTimeZoneDifference", "placeQuantity", "placeReservationType",
      "posSysName", "previousOrderItemId", "providerPaymentForm", "reservationNumber",
      "serviceClass", "serviceType", "simpleOperationStatus", "trainNumber",
      "trainNumberToGetRoute")

  /**
   * All String-typed properties share this one delegate, and it yields null for a JSON null token.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "additionalInformation")

  private val nullableAgentFeeCalculationAdapter:
      JsonAdapter<OrderInfo.OrderItem.AgentFeeCalculation?>
      = moshi.adapter(OrderInfo.OrderItem.AgentFeeCalculation::class.java, emptySet(),
      "agentFeeCalculation")

  /**
   * The boxed Float type is used so that a JSON null can become a null amount instead of failing
   * as a primitive would.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "amount")

  /**
   * LocalDateTime values are handled by whichever LocalDateTime adapter is registered on the
   * supplied Moshi; the date format is decided there, not in this class.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "arrivalDateTime")

  private val nullableClientFeeCalculationAdapter:
      JsonAdapter<OrderInfo.OrderItem.ClientFeeCalculation?>
      = moshi.adapter(OrderInfo.OrderItem.ClientFeeCalculation::class.java, emptySet(),
      "clientFeeCalculation")

  /**
   * Shared by every Int property: destinationTimeZoneDifference, orderItemId,
   * originTimeZoneDifference, placeQuantity and previousOrderItemId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "destinationTimeZoneDifference")

  /**
   * Reads a JSON array into a List<String> for finalStationNames; a JSON null for the whole
   * property gives null.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "finalStationNames")

  /**
   * The boxed Boolean type lets the three is-prefixed flags stay null when the JSON says null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isExchange")

  /**
   * Only orderId uses the Long delegate, so ids larger than Int range survive only on that
   * property.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "orderId")

  /**
   * The nested list delegates build each element with whatever adapter Moshi holds for
   * OrderItemBlank or OrderItemCustomer.
   */
  private val nullableListOfNullableOrderItemBlankAdapter:
      JsonAdapter<List<OrderInfo.OrderItem.OrderItemBlank>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderInfo.OrderItem.OrderItemBlank::class.java), emptySet(), "orderItemBlanks")

  private val nullableListOfNullableOrderItemCustomerAdapter:
      JsonAdapter<List<OrderInfo.OrderItem.OrderItemCustomer>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderInfo.OrderItem.OrderItemCustomer::class.java), emptySet(), "orderItemCustomers")

  @Volatile
  private var constructorRef: Constructor<OrderInfo.OrderItem>? = null

  /**
   * Each resultN slot holds the value for key N in options, and a slot stays null until its key is
   * read. Because a slot can also be null when the key held an explicit JSON null, the masks, not
   * the slots, record which keys were present.
   */
  public override fun fromJson(reader: JsonReader): OrderInfo.OrderItem? {
    var result0: String? = null
    var result1: OrderInfo.OrderItem.AgentFeeCalculation? = null
    var result2: String? = null
    var result3: Float? = null
    var result4: LocalDateTime? = null
    var result5: String? = null
    var result6: String? = null
    var result7: String? = null
    var result8: String? = null
    var result9: OrderInfo.OrderItem.ClientFeeCalculation? = null
    var result10: String? = null
    var result11: String? = null
    var result12: LocalDateTime? = null
    var result13: LocalDateTime? = null
    var result14: String? = null
    var result15: String? = null
    var result16: String? = null
    var result17: String? = null
    var result18: Int? = null
    var result19: String? = null
    var result20: String? = null
    var result21: String? = null
    var result22: String? = null
    var result23: List<String>? = null
    var result24: String? = null
    var result25: String? = null
    var result26: Boolean? = null
    var result27: Boolean? = null
    var result28: Boolean? = null
    var result29: String? = null
    var result30: String? = null
    var result31: String? = null
    var result32: Long? = null
    var result33: List<OrderInfo.OrderItem.OrderItemBlank>? = null
    var result34: List<OrderInfo.OrderItem.OrderItemCustomer>? = null
    var result35: Int? = null
    var result36: String? = null
    var result37: String? = null
    var result38: String? = null
    var result39: String? = null
    var result40: Int? = null
    var result41: Int? = null
    var result42: String? = null
    var result43: String? = null
    var result44: Int? = null
    var result45: String? = null
    var result46: String? = null
    var result47: String? = null
    var result48: String? = null
    var result49: String? = null
    var result50: String? = null
    var result51: String? = null
    // Both masks start with every bit set. mask0 tracks keys 0 to 31 and mask1 tracks keys 32 to
    // 51 at bits 0 to 19. A bit that is still set at the end marks a key missing from the JSON.
    var mask0 = -1
    var mask1 = -1
    // beginObject requires the next token to be a JSON object, so any other token ends parsing
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the slot; its bit is already clear, so the
      // repeat raises no error.
      when (reader.selectName(options)) {
        0 -> {
          // additionalInformation
          result0 = nullableStringAdapter.fromJson(reader)
          // Case k clears bit k; 0xfffffffe is every bit except bit 0. The same pattern repeats
          // below. For example, amount at index 3 uses 0xfffffff7, which clears bit 3.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // agentFeeCalculation
          result1 = nullableAgentFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // agentReferenceId
          result2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // amount
          result3 = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // arrivalDateTime
          result4 = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // bookingTrainNumber
          result5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // carNumber
          result6 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // carType
          result7 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // carrierDescription
          result8 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // clientFeeCalculation
          result9 = nullableClientFeeCalculationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // confirmDateTime
          result10 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // confirmTimeLimit
          result11 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // createDateTime
          result12 = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // departureDateTime
          result13 = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // destinationLocationCode
          result14 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // destinationLocationName
          result15 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // destinationStationCode
          result16 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // destinationStationName
          result17 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // destinationTimeZoneDifference
          result18 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // detailedOperationStatus
          result19 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          // electronicRegistrationExpirationDateTime
          result20 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          // finalStationCode
          result21 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // finalStationName
          result22 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // finalStationNames
          result23 = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          // initialStationCode
          result24 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          // initialStationName
          result25 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          // isExchange
          result26 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          // isExternallyLoaded
          result27 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          // isOnlyFullReturnPossible
          result28 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          // localArrivalDateTime
          result29 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // localDepartureDateTime
          result30 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          // operationType
          result31 = nullableStringAdapter.fromJson(reader)
          // Bit 31 is the sign bit. 0x7fffffff already fits in an Int, so unlike the other masks
          // it needs no toInt conversion.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          // orderId
          result32 = nullableLongAdapter.fromJson(reader)
          // Keys from index 32 onward move to mask1 and restart at bit 0. For example, orderItemId
          // at index 35 clears bit 3 with 0xfffffff7.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          // orderItemBlanks
          result33 = nullableListOfNullableOrderItemBlankAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          // orderItemCustomers
          result34 = nullableListOfNullableOrderItemCustomerAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          // orderItemId
          result35 = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          // originLocationCode
          result36 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          // originLocationName
          result37 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          // originStationCode
          result38 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          // originStationName
          result39 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          // originTimeZoneDifference
          result40 = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          // placeQuantity
          result41 = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          // placeReservationType
          result42 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          // posSysName
          result43 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          // previousOrderItemId
          result44 = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          // providerPaymentForm
          result45 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          // reservationNumber
          result46 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          // serviceClass
          result47 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          // serviceType
          result48 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          // simpleOperationStatus
          result49 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          // trainNumber
          result50 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          // trainNumberToGetRoute
          result51 = nullableStringAdapter.fromJson(reader)
          // This is the last tracked key. It clears bit 19, so bits 20 to 31 of mask1 never change
          // from their starting value.
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed,
          // so the next loop pass starts at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject is called before any constructor runs, so a malformed close fails before an item
    // is built.
    reader.endObject()
    // With all 52 keys present, mask0 has all 32 bits cleared and mask1 keeps only its 12 unused
    // upper bits, which is 0xfff00000. A single missing key leaves one extra bit set. For example,
    // leaving out amount gives mask0 = 0x00000008, and that sends control to the reflective
    // branch.
    if (mask0 == 0 && mask1 == 0xfff00000.toInt()) {
      // Every key was present, so each value, null included, is passed as given and no defaults
      // apply.
      return OrderInfo.OrderItem(
        additionalInformation = result0,
        agentFeeCalculation = result1,
        agentReferenceId = result2,
        amount = result3,
        arrivalDateTime = result4,
        bookingTrainNumber = result5,
        carNumber = result6,
        carType = result7,
        carrierDescription = result8,
        clientFeeCalculation = result9,
        confirmDateTime = result10,
        confirmTimeLimit = result11,
        createDateTime = result12,
        departureDateTime = result13,
        destinationLocationCode = result14,
        destinationLocationName = result15,
        destinationStationCode = result16,
        destinationStationName = result17,
        destinationTimeZoneDifference = result18,
        detailedOperationStatus = result19,
        electronicRegistrationExpirationDateTime = result20,
        finalStationCode = result21,
        finalStationName = result22,
        finalStationNames = result23,
        initialStationCode = result24,
        initialStationName = result25,
        isExchange = result26,
        isExternallyLoaded = result27,
        isOnlyFullReturnPossible = result28,
        localArrivalDateTime = result29,
        localDepartureDateTime = result30,
        operationType = result31,
        orderId = result32,
        orderItemBlanks = result33,
        orderItemCustomers = result34,
        orderItemId = result35,
        originLocationCode = result36,
        originLocationName = result37,
        originStationCode = result38,
        originStationName = result39,
        originTimeZoneDifference = result40,
        placeQuantity = result41,
        placeReservationType = result42,
        posSysName = result43,
        previousOrderItemId = result44,
        providerPaymentForm = result45,
        reservationNumber = result46,
        serviceClass = result47,
        serviceType = result48,
        simpleOperationStatus = result49,
        trainNumber = result50,
        trainNumberToGetRoute = result51
      )
    } else {
      // The parameter list matches the Kotlin defaults constructor: the 52 property types with
      // wrappers for nullable numbers and booleans, then two primitive Int masks, then the
      // DefaultConstructorMarker. Nullable properties need wrapper types here, and the masks need
      // primitive int. A single mismatch makes getDeclaredConstructor throw NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: OrderInfo.OrderItem::class.java.getDeclaredConstructor(
              String::class.java,
              OrderInfo.OrderItem.AgentFeeCalculation::class.java,
              String::class.java,
              Float::class.javaObjectType,
              LocalDateTime::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              OrderInfo.OrderItem.ClientFeeCalculation::class.java,
              String::class.java,
              String::class.java,
              LocalDateTime::class.java,
              LocalDateTime::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              List::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              Long::class.javaObjectType,
              List::class.java,
              List::class.java,
              Int::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              kotlin.jvm.internal.DefaultConstructorMarker::class.java
          ).also {
              // The constructor is stored only after a successful lookup, so a failed lookup is
              // tried again on the next call.
              this.constructorRef = it
          }
      // The arguments follow the same order as the parameter types. Under the Kotlin defaults
      // convention, each set bit in mask0 or mask1 tells the constructor to ignore the passed
      // argument and use that property's declared default. The final null fills the marker slot.
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          result6,
          result7,
          result8,
          result9,
          result10,
          result11,
          result12,
          result13,
          result14,
          result15,
          result16,
          result17,
          result18,
          result19,
          result20,
          result21,
          result22,
          result23,
          result24,
          result25,
          result26,
          result27,
          result28,
          result29,
          result30,
          result31,
          result32,
          result33,
          result34,
          result35,
          result36,
          result37,
          result38,
          result39,
          result40,
          result41,
          result42,
          result43,
          result44,
          result45,
          result46,
          result47,
          result48,
          result49,
          result50,
          result51,
          mask0,
          mask1,
          null
          )
    }
  }

  /**
   * Nulls inside the item are handed to each delegate, so whether null properties appear in the
   * output depends on the writer's serialize-nulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderInfo.OrderItem?) {
    if (value_ == null) {
      // A null item is rejected instead of being written as JSON null; wrapping with nullSafe()
      // lets null through.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so a written item read back by fromJson fills
    // every slot and takes the direct constructor path.
    writer.beginObject()
    writer.name("additionalInformation")
    nullableStringAdapter.toJson(writer, value_.additionalInformation)
    writer.name("agentFeeCalculation")
    nullableAgentFeeCalculationAdapter.toJson(writer, value_.agentFeeCalculation)
    writer.name("agentReferenceId")
    nullableStringAdapter.toJson(writer, value_.agentReferenceId)
    writer.name("amount")
    nullableFloatAdapter.toJson(writer, value_.amount)
    writer.name("arrivalDateTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.arrivalDateTime)
    writer.name("bookingTrainNumber")
    nullableStringAdapter.toJson(writer, value_.bookingTrainNumber)
    writer.name("carNumber")
    nullableStringAdapter.toJson(writer, value_.carNumber)
    writer.name("carType")
    nullableStringAdapter.toJson(writer, value_.carType)
    writer.name("carrierDescription")
    nullableStringAdapter.toJson(writer, value_.carrierDescription)
    writer.name("clientFeeCalculation")
    nullableClientFeeCalculationAdapter.toJson(writer, value_.clientFeeCalculation)
    writer.name("confirmDateTime")
    nullableStringAdapter.toJson(writer, value_.confirmDateTime)
    writer.name("confirmTimeLimit")
    nullableStringAdapter.toJson(writer, value_.confirmTimeLimit)
    writer.name("createDateTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.createDateTime)
    writer.name("departureDateTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.departureDateTime)
    writer.name("destinationLocationCode")
    nullableStringAdapter.toJson(writer, value_.destinationLocationCode)
    writer.name("destinationLocationName")
    nullableStringAdapter.toJson(writer, value_.destinationLocationName)
    writer.name("destinationStationCode")
    nullableStringAdapter.toJson(writer, value_.destinationStationCode)
    writer.name("destinationStationName")
    nullableStringAdapter.toJson(writer, value_.destinationStationName)
    writer.name("destinationTimeZoneDifference")
    nullableIntAdapter.toJson(writer, value_.destinationTimeZoneDifference)
    writer.name("detailedOperationStatus")
    nullableStringAdapter.toJson(writer, value_.detailedOperationStatus)
    writer.name("electronicRegistrationExpirationDateTime")
    nullableStringAdapter.toJson(writer, value_.electronicRegistrationExpirationDateTime)
    writer.name("finalStationCode")
    nullableStringAdapter.toJson(writer, value_.finalStationCode)
    writer.name("finalStationName")
    nullableStringAdapter.toJson(writer, value_.finalStationName)
    writer.name("finalStationNames")
    nullableListOfNullableStringAdapter.toJson(writer, value_.finalStationNames)
    writer.name("initialStationCode")
    nullableStringAdapter.toJson(writer, value_.initialStationCode)
    writer.name("initialStationName")
    nullableStringAdapter.toJson(writer, value_.initialStationName)
    writer.name("isExchange")
    nullableBooleanAdapter.toJson(writer, value_.isExchange)
    writer.name("isExternallyLoaded")
    nullableBooleanAdapter.toJson(writer, value_.isExternallyLoaded)
    writer.name("isOnlyFullReturnPossible")
    nullableBooleanAdapter.toJson(writer, value_.isOnlyFullReturnPossible)
    writer.name("localArrivalDateTime")
    nullableStringAdapter.toJson(writer, value_.localArrivalDateTime)
    writer.name("localDepartureDateTime")
    nullableStringAdapter.toJson(writer, value_.localDepartureDateTime)
    writer.name("operationType")
    nullableStringAdapter.toJson(writer, value_.operationType)
    writer.name("orderId")
    nullableLongAdapter.toJson(writer, value_.orderId)
    writer.name("orderItemBlanks")
    nullableListOfNullableOrderItemBlankAdapter.toJson(writer, value_.orderItemBlanks)
    writer.name("orderItemCustomers")
    nullableListOfNullableOrderItemCustomerAdapter.toJson(writer, value_.orderItemCustomers)
    writer.name("orderItemId")
    nullableIntAdapter.toJson(writer, value_.orderItemId)
    writer.name("originLocationCode")
    nullableStringAdapter.toJson(writer, value_.originLocationCode)
    writer.name("originLocationName")
    nullableStringAdapter.toJson(writer, value_.originLocationName)
    writer.name("originStationCode")
    nullableStringAdapter.toJson(writer, value_.originStationCode)
    writer.name("originStationName")
    nullableStringAdapter.toJson(writer, value_.originStationName)
    writer.name("originTimeZoneDifference")
    nullableIntAdapter.toJson(writer, value_.originTimeZoneDifference)
    writer.name("placeQuantity")
    nullableIntAdapter.toJson(writer, value_.placeQuantity)
    writer.name("placeReservationType")
    nullableStringAdapter.toJson(writer, value_.placeReservationType)
    writer.name("posSysName")
    nullableStringAdapter.toJson(writer, value_.posSysName)
    writer.name("previousOrderItemId")
    nullableIntAdapter.toJson(writer, value_.previousOrderItemId)
    writer.name("providerPaymentForm")
    nullableStringAdapter.toJson(writer, value_.providerPaymentForm)
    writer.name("reservationNumber")
    nullableStringAdapter.toJson(writer, value_.reservationNumber)
    writer.name("serviceClass")
    nullableStringAdapter.toJson(writer, value_.serviceClass)
    writer.name("serviceType")
    nullableStringAdapter.toJson(writer, value_.serviceType)
    writer.name("simpleOperationStatus")
    nullableStringAdapter.toJson(writer, value_.simpleOperationStatus)
    writer.name("trainNumber")
    nullableStringAdapter.toJson(writer, value_.trainNumber)
    writer.name("trainNumberToGetRoute")
    nullableStringAdapter.toJson(writer, value_.trainNumberToGetRoute)
    // Closes the object opened by beginObject, so each call writes exactly one complete JSON
    // object.
    writer.endObject()
  }
}
