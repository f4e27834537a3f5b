/*
 * Converts OrderTicket objects to and from JSON objects with Moshi, handling forty named
 * properties. The constructor asks the given Moshi instance for one delegate adapter per value
 * type, and both directions route each property through the delegate for its type. Reading gathers
 * values into locals chosen by each key's index in the options table. It then builds a default
 * OrderTicket and overwrites only the properties the JSON supplied. Writing emits every property
 * under its own key, in the same alphabetical order as the options table.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import org.threeten.bp.LocalDateTime as LocalDateTime
import java.math.BigDecimal

/**
 * Keeps no per-call state: the options table and delegates are built once in the constructor, and
 * every read or write works only on locals and the reader or writer it is given.
 */
@Suppress("unused", "DEPRECATION")
public class OrderTicketJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTicket>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson: arrivalTime
   * is 0 and vendorType is 39. Inserting, removing or reordering a name shifts every later index,
   * so the numbered branches in fromJson must be renumbered to match or values land in the wrong
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrivalTime",
      "barcode",
      "bonusEarned",
      "carNumber",
      "categoryId",
      "date",
      "deleted",
      "departureTime",
      "expired",
      "fromStation",
      "fromStationHasWicketNFC",
      "fromStationHasWicketQR",
      "fromStationName",
      "id",
      "instruction",
      "isActivated",
      "orderDate",
      "orderId",
      "passengerTypeLabel",
      "places",
      "policyPdfUrl",
      "price",
      "qrBackwardData",
      "qrForwardData",
      "rzdTrainCategoryId",
      "serviceClass",
      "status",
      "tariffId",
      "tariffPlanName",
      "ticketNumber",
      "ticketTypeName",
      "toStation",
      "toStationHasWicketNFC",
      "toStationHasWicketQR",
      "toStationName",
      "trainNumber",
      "type",
      "validDate",
      "vendorId",
      "vendorType")

  /**
   * The third argument only names the property in error messages. This one delegate serves
   * arrivalTime, date, departureTime, orderDate and validDate, and how it converts a LocalDateTime
   * depends on what the supplied Moshi instance has registered.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "arrivalTime")

  /**
   * Used only for barcode.
   */
  private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java,
      emptySet(), "barcode")

  /**
   * Shared by every String property, from bonusEarned through vendorType, so a change here affects
   * all of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bonusEarned")

  /**
   * javaObjectType gives the boxed Integer so the result can be null; it is used for carNumber and
   * vendorId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "carNumber")

  /**
   * Boxed Long that allows null, shared by categoryId, fromStation, rzdTrainCategoryId,
   * ticketNumber and toStation.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "categoryId")

  /**
   * Boxed Boolean that allows null, for deleted and the four station wicket flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deleted")

  /**
   * Primitive boolean delegate for the two properties that must not be null, expired and
   * isActivated.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "expired")

  /**
   * Primitive long delegate for the three required numbers: id, orderId and tariffId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Used only for price.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  /**
   * The capacity 33 is exactly the output length: 21 characters for the prefix, 11 for OrderTicket
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderTicket").append(')')
  }

  /**
   * The reader must be positioned at the start of a JSON object, or beginObject throws. Keys may
   * arrive in any order. A repeated key overwrites the earlier value, because each branch simply
   * assigns to its local.
   */
  override fun fromJson(reader: JsonReader): OrderTicket {
    // Every local starts as null. For the required properties, which have no flag below, null
    // later means the key never appeared.
    var arrivalTime: LocalDateTime? = null
    var barcode: IntArray? = null
    var bonusEarned: String? = null
    var carNumber: Int? = null
    var categoryId: Long? = null
    var date: LocalDateTime? = null
    var deleted: Boolean? = null
    var departureTime: LocalDateTime? = null
    var expired: Boolean? = null
    var fromStation: Long? = null
    var fromStationHasWicketNFC: Boolean? = null
    var fromStationHasWicketQR: Boolean? = null
    var fromStationName: String? = null
    var id: Long? = null
    var instruction: String? = null
    var isActivated: Boolean? = null
    var orderDate: LocalDateTime? = null
    var orderId: Long? = null
    var passengerTypeLabel: String? = null
    var places: String? = null
    var policyPdfUrl: String? = null
    var price: BigDecimal? = null
    var qrBackwardData: String? = null
    var qrForwardData: String? = null
    var rzdTrainCategoryId: Long? = null
    var serviceClass: String? = null
    var status: String? = null
    var tariffId: Long? = null
    var tariffPlanName: String? = null
    var ticketNumber: Long? = null
    var ticketTypeName: String? = null
    var toStation: Long? = null
    var toStationHasWicketNFC: Boolean? = null
    var toStationHasWicketQR: Boolean? = null
    var toStationName: String? = null
    var trainNumber: String? = null
    var type: String? = null
    var validDate: LocalDateTime? = null
    var vendorId: Int? = null
    var vendorType: String? = null
    // Flags for nullable properties that appeared in the JSON, so absent ones keep their defaults
    var arrivalTime_set = false
    var barcode_set = false
    var bonusEarned_set = false
    var carNumber_set = false
    var categoryId_set = false
    var date_set = false
    var deleted_set = false
    var departureTime_set = false
    var fromStation_set = false
    var fromStationHasWicketNFC_set = false
    var fromStationHasWicketQR_set = false
    var fromStationName_set = false
    var instruction_set = false
    var orderDate_set = false
    var passengerTypeLabel_set = false
    var places_set = false
    var policyPdfUrl_set = false
    var price_set = false
    var qrBackwardData_set = false
    var qrForwardData_set = false
    var rzdTrainCategoryId_set = false
    var serviceClass_set = false
    var status_set = false
    var tariffPlanName_set = false
    var ticketNumber_set = false
    var ticketTypeName_set = false
    var toStation_set = false
    var toStationHasWicketNFC_set = false
    var toStationHasWicketQR_set = false
    var toStationName_set = false
    var trainNumber_set = false
    var type_set = false
    var validDate_set = false
    var vendorId_set = false
    var vendorType_set = false
    // Consumes the opening brace. The loop then runs once per key until hasNext reports the end of
    // the object.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the key in options, or -1 for a key that is not listed there.
      when (reader.selectName(options)) {
        0 -> {
          arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
          arrivalTime_set = true
        }
        1 -> {
          barcode = nullableIntArrayAdapter.fromJson(reader)
          barcode_set = true
        }
        2 -> {
          bonusEarned = nullableStringAdapter.fromJson(reader)
          bonusEarned_set = true
        }
        3 -> {
          carNumber = nullableIntAdapter.fromJson(reader)
          carNumber_set = true
        }
        4 -> {
          categoryId = nullableLongAdapter.fromJson(reader)
          categoryId_set = true
        }
        5 -> {
          date = nullableLocalDateTimeAdapter.fromJson(reader)
          date_set = true
        }
        6 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          deleted_set = true
        }
        7 -> {
          departureTime = nullableLocalDateTimeAdapter.fromJson(reader)
          departureTime_set = true
        }
        8 -> {
          expired = booleanAdapter.fromJson(reader)
          // Reaching this branch means the key was present. A null result would have no legal
          // value for this non-null property, so parsing stops with the exception built by
          // Util.unexpectedNull, which names the property and the JSON key.
          if (expired == null) {
            throw Util.unexpectedNull("expired", "expired", reader)
          }
        }
        9 -> {
          fromStation = nullableLongAdapter.fromJson(reader)
          fromStation_set = true
        }
        10 -> {
          fromStationHasWicketNFC = nullableBooleanAdapter.fromJson(reader)
          fromStationHasWicketNFC_set = true
        }
        11 -> {
          fromStationHasWicketQR = nullableBooleanAdapter.fromJson(reader)
          fromStationHasWicketQR_set = true
        }
        12 -> {
          fromStationName = nullableStringAdapter.fromJson(reader)
          fromStationName_set = true
        }
        13 -> {
          id = longAdapter.fromJson(reader)
          // Same rule as expired: a present but null id aborts the whole read rather than leaving
          // the default in place.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        14 -> {
          instruction = nullableStringAdapter.fromJson(reader)
          instruction_set = true
        }
        15 -> {
          isActivated = booleanAdapter.fromJson(reader)
          if (isActivated == null) {
            throw Util.unexpectedNull("isActivated", "isActivated", reader)
          }
        }
        16 -> {
          orderDate = nullableLocalDateTimeAdapter.fromJson(reader)
          orderDate_set = true
        }
        17 -> {
          // orderId follows the same required non-null rule as id.
          orderId = longAdapter.fromJson(reader)
          if (orderId == null) {
            throw Util.unexpectedNull("orderId", "orderId", reader)
          }
        }
        18 -> {
          passengerTypeLabel = nullableStringAdapter.fromJson(reader)
          passengerTypeLabel_set = true
        }
        19 -> {
          places = nullableStringAdapter.fromJson(reader)
          places_set = true
        }
        20 -> {
          policyPdfUrl = nullableStringAdapter.fromJson(reader)
          policyPdfUrl_set = true
        }
        21 -> {
          price = nullableBigDecimalAdapter.fromJson(reader)
          price_set = true
        }
        22 -> {
          qrBackwardData = nullableStringAdapter.fromJson(reader)
          qrBackwardData_set = true
        }
        23 -> {
          qrForwardData = nullableStringAdapter.fromJson(reader)
          qrForwardData_set = true
        }
        24 -> {
          rzdTrainCategoryId = nullableLongAdapter.fromJson(reader)
          rzdTrainCategoryId_set = true
        }
        25 -> {
          serviceClass = nullableStringAdapter.fromJson(reader)
          serviceClass_set = true
        }
        26 -> {
          status = nullableStringAdapter.fromJson(reader)
          status_set = true
        }
        27 -> {
          // tariffId is required in the same way. Like the other required fields it has no flag,
          // so absence is detected only by the local staying null.
          tariffId = longAdapter.fromJson(reader)
          if (tariffId == null) {
            throw Util.unexpectedNull("tariffId", "tariffId", reader)
          }
        }
        28 -> {
          tariffPlanName = nullableStringAdapter.fromJson(reader)
          tariffPlanName_set = true
        }
        29 -> {
          ticketNumber = nullableLongAdapter.fromJson(reader)
          ticketNumber_set = true
        }
        30 -> {
          ticketTypeName = nullableStringAdapter.fromJson(reader)
          ticketTypeName_set = true
        }
        31 -> {
          toStation = nullableLongAdapter.fromJson(reader)
          toStation_set = true
        }
        32 -> {
          toStationHasWicketNFC = nullableBooleanAdapter.fromJson(reader)
          toStationHasWicketNFC_set = true
        }
        33 -> {
          toStationHasWicketQR = nullableBooleanAdapter.fromJson(reader)
          toStationHasWicketQR_set = true
        }
        34 -> {
          toStationName = nullableStringAdapter.fromJson(reader)
          toStationName_set = true
        }
        35 -> {
          trainNumber = nullableStringAdapter.fromJson(reader)
          trainNumber_set = true
        }
        36 -> {
          type = nullableStringAdapter.fromJson(reader)
          type_set = true
        }
        37 -> {
          validDate = nullableLocalDateTimeAdapter.fromJson(reader)
          validDate_set = true
        }
        38 -> {
          vendorId = nullableIntAdapter.fromJson(reader)
          vendorId_set = true
        }
        39 -> {
          vendorType = nullableStringAdapter.fromJson(reader)
          vendorType_set = true
        }
        -1 -> {
          // Both calls are needed: skipName discards the unknown key and skipValue discards its
          // whole value, including any nested object or array. Otherwise the next selectName would
          // be called while the reader still points at the value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. It must come after the loop, and it throws if the object was not
    // fully read.
    reader.endObject()
    // Starts from the no-argument OrderTicket constructor, so its defaults fill every property the
    // JSON left out. For example, {"id":5,"price":null} sets id to 5, sets price to null because
    // price_set is true, and leaves status and all other absent properties at their constructed
    // values.
    @Suppress("UNCHECKED_CAST") val result = OrderTicket().apply {
      // The flag, not the value, decides: a present JSON null still assigns null, while a missing
      // key keeps the default.
      if (arrivalTime_set) {
        this.arrivalTime = arrivalTime
      }
      if (barcode_set) {
        this.barcode = barcode
      }
      if (bonusEarned_set) {
        this.bonusEarned = bonusEarned
      }
      if (carNumber_set) {
        this.carNumber = carNumber
      }
      if (categoryId_set) {
        this.categoryId = categoryId
      }
      if (date_set) {
        this.date = date
      }
      if (deleted_set) {
        this.deleted = deleted
      }
      if (departureTime_set) {
        this.departureTime = departureTime
      }
      // Required properties use the elvis form instead of a flag. A null local can only mean the
      // key was absent, since a present null already threw, so this.expired keeps its constructed
      // value.
      this.expired = expired ?: this.expired
      if (fromStation_set) {
        this.fromStation = fromStation
      }
      if (fromStationHasWicketNFC_set) {
        this.fromStationHasWicketNFC = fromStationHasWicketNFC
      }
      if (fromStationHasWicketQR_set) {
        this.fromStationHasWicketQR = fromStationHasWicketQR
      }
      if (fromStationName_set) {
        this.fromStationName = fromStationName
      }
      // Same pattern as expired: an absent id leaves whatever OrderTicket() set.
      this.id = id ?: this.id
      if (instruction_set) {
        this.instruction = instruction
      }
      this.isActivated = isActivated ?: this.isActivated
      if (orderDate_set) {
        this.orderDate = orderDate
      }
      this.orderId = orderId ?: this.orderId
      if (passengerTypeLabel_set) {
        this.passengerTypeLabel = passengerTypeLabel
      }
      if (places_set) {
        this.places = places
      }
      if (policyPdfUrl_set) {
        this.policyPdfUrl = policyPdfUrl
      }
      if (price_set) {
        this.price = price
      }
      if (qrBackwardData_set) {
        this.qrBackwardData = qrBackwardData
      }
      if (qrForwardData_set) {
        this.qrForwardData = qrForwardData
      }
      if (rzdTrainCategoryId_set) {
        this.rzdTrainCategoryId = rzdTrainCategoryId
      }
      if (serviceClass_set) {
        this.serviceClass = serviceClass
      }
      if (status_set) {
        this.status = status
      }
      // An absent tariffId likewise keeps the constructor's value rather than failing.
      this.tariffId = tariffId ?: this.tariffId
      if (tariffPlanName_set) {
        this.tariffPlanName = tariffPlanName
      }
      if (ticketNumber_set) {
        this.ticketNumber = ticketNumber
      }
      if (ticketTypeName_set) {
        this.ticketTypeName = ticketTypeName
      }
      if (toStation_set) {
        this.toStation = toStation
      }
      if (toStationHasWicketNFC_set) {
        this.toStationHasWicketNFC = toStationHasWicketNFC
      }
      if (toStationHasWicketQR_set) {
        this.toStationHasWicketQR = toStationHasWicketQR
      }
      if (toStationName_set) {
        this.toStationName = toStationName
      }
      if (trainNumber_set) {
        this.trainNumber = trainNumber
      }
      if (type_set) {
        this.type = type
      }
      if (validDate_set) {
        this.validDate = validDate
      }
      if (vendorId_set) {
        this.vendorId = vendorId
      }
      if (vendorType_set) {
        this.vendorType = vendorType
      }
    }
    // The returned ticket carries values only for keys that were present, plus constructor
    // defaults for the rest.
    return result
  }

  /**
   * A null value is rejected outright. To write null, callers wrap the adapter with nullSafe, as
   * the message says. Every property is written, each through the same delegate that reads it.
   */
  override fun toJson(writer: JsonWriter, value: OrderTicket?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order matches the options table, so a ticket written here and read back hits each
    // branch of fromJson once.
    writer.beginObject()
    writer.name("arrivalTime")
    nullableLocalDateTimeAdapter.toJson(writer, value.arrivalTime)
    writer.name("barcode")
    nullableIntArrayAdapter.toJson(writer, value.barcode)
    writer.name("bonusEarned")
    nullableStringAdapter.toJson(writer, value.bonusEarned)
    writer.name("carNumber")
    nullableIntAdapter.toJson(writer, value.carNumber)
    writer.name("categoryId")
    nullableLongAdapter.toJson(writer, value.categoryId)
    writer.name("date")
    nullableLocalDateTimeAdapter.toJson(writer, value.date)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, value.deleted)
    writer.name("departureTime")
    nullableLocalDateTimeAdapter.toJson(writer, value.departureTime)
    writer.name("expired")
    // Sent through the primitive delegate, matching the non-null rule that fromJson enforces for
    // expired.
    booleanAdapter.toJson(writer, value.expired)
    writer.name("fromStation")
    nullableLongAdapter.toJson(writer, value.fromStation)
    writer.name("fromStationHasWicketNFC")
    nullableBooleanAdapter.toJson(writer, value.fromStationHasWicketNFC)
    writer.name("fromStationHasWicketQR")
    nullableBooleanAdapter.toJson(writer, value.fromStationHasWicketQR)
    writer.name("fromStationName")
    nullableStringAdapter.toJson(writer, value.fromStationName)
    writer.name("id")
    // id, orderId and tariffId are always written as numbers, since their delegate is the
    // primitive long one.
    longAdapter.toJson(writer, value.id)
    writer.name("instruction")
    nullableStringAdapter.toJson(writer, value.instruction)
    writer.name("isActivated")
    booleanAdapter.toJson(writer, value.isActivated)
    writer.name("orderDate")
    nullableLocalDateTimeAdapter.toJson(writer, value.orderDate)
    writer.name("orderId")
    longAdapter.toJson(writer, value.orderId)
    writer.name("passengerTypeLabel")
    nullableStringAdapter.toJson(writer, value.passengerTypeLabel)
    writer.name("places")
    nullableStringAdapter.toJson(writer, value.places)
    writer.name("policyPdfUrl")
    nullableStringAdapter.toJson(writer, value.policyPdfUrl)
    writer.name("price")
    nullableBigDecimalAdapter.toJson(writer, value.price)
    writer.name("qrBackwardData")
    nullableStringAdapter.toJson(writer, value.qrBackwardData)
    writer.name("qrForwardData")
    nullableStringAdapter.toJson(writer, value.qrForwardData)
    writer.name("rzdTrainCategoryId")
    nullableLongAdapter.toJson(writer, value.rzdTrainCategoryId)
    writer.name("serviceClass")
    nullableStringAdapter.toJson(writer, value.serviceClass)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("tariffId")
    longAdapter.toJson(writer, value.tariffId)
    writer.name("tariffPlanName")
    nullableStringAdapter.toJson(writer, value.tariffPlanName)
    writer.name("ticketNumber")
    nullableLongAdapter.toJson(writer, value.ticketNumber)
    writer.name("ticketTypeName")
    nullableStringAdapter.toJson(writer, value.ticketTypeName)
    writer.name("toStation")
    nullableLongAdapter.toJson(writer, value.toStation)
    writer.name("toStationHasWicketNFC")
    nullableBooleanAdapter.toJson(writer, value.toStationHasWicketNFC)
    writer.name("toStationHasWicketQR")
    nullableBooleanAdapter.toJson(writer, value.toStationHasWicketQR)
    writer.name("toStationName")
    nullableStringAdapter.toJson(writer, value.toStationName)
    writer.name("trainNumber")
    nullableStringAdapter.toJson(writer, value.trainNumber)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("validDate")
    nullableLocalDateTimeAdapter.toJson(writer, value.validDate)
    writer.name("vendorId")
    nullableIntAdapter.toJson(writer, value.vendorId)
    writer.name("vendorType")
    nullableStringAdapter.toJson(writer, value.vendorType)
    // Closes the object. Writing the whole object between beginObject and endObject keeps the
    // writer's nesting balanced for the caller.
    writer.endObject()
  }
}
