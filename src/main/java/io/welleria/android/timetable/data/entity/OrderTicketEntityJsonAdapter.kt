/*
 * Converts OrderTicketEntity to and from JSON objects with Moshi, handing each property's value to
 * a delegate adapter looked up once in the constructor. fromJson reads the object's keys and
 * matches each against the options table by index. It decodes the value into a local variable and
 * sets a bit recording that the key was seen. It then creates the entity with its no-argument
 * constructor and copies over only the properties whose keys appeared, so absent keys keep the
 * entity's own defaults. toJson writes every property under the same names in the same order, and
 * the id, orderId and tariffId keys do not accept a JSON null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import org.threeten.bp.LocalDateTime

/**
 * The Moshi instance is used only while constructing, to fetch the delegates; no state is kept
 * between calls to fromJson or toJson.
 */
class OrderTicketEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderTicketEntity>() {
  /**
   * The position of each name is the index selectName returns and fromJson branches on: "id" is 12
   * and "vendorType" is 38. Inserting or reordering a name therefore shifts every later branch and
   * its mask bit. Matching is exact, so a key differing only in case is treated as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("arrivalTime", "barcode",
      "bonusEarned", "carNumber", "categoryId", "date", "deleted", "departureTime", "fromStation",
      "fromStationHasWicketNFC", "fromStationHasWicketQR", "fromStationName", "id", "instruction",
      "orderDate", "orderId", "passengerTypeLabel", "places", "policyPdfUrl", "price",
      "qrBackwardData", "qrForwardData", "rzdTrainCategoryId", "serviceClass", "status",
      "tariffId", "tariffPlanName", "ticketNumber", "ticketTypeName", "toStation",
      "toStationHasWicketNFC", "toStationHasWicketQR", "toStationName", "trainNumber",
      "trainNumberStr", "type", "validDate", "vendorId", "vendorType")

  /**
   * Shared by arrivalTime, date, departureTime, orderDate and validDate; the name argument is just
   * the first property of this type.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "arrivalTime")

  /**
   * Used only for barcode, decoding a JSON array of numbers into an IntArray.
   */
  private val nullableIntArrayAdapter: JsonAdapter<IntArray?> =
      moshi.adapter<IntArray?>(IntArray::class.java, emptySet(), "barcode")

  /**
   * Shared by every optional text key, from bonusEarned through vendorType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "bonusEarned")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null, unlike
   * the primitive int adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "carNumber")

  /**
   * Reads optional whole-number keys such as categoryId, fromStation, toStation and ticketNumber;
   * unlike longAdapter, it passes a JSON null through as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "categoryId")

  /**
   * Shared by deleted and the four station wicket flags; a JSON null stays null rather than
   * becoming false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "deleted")

  /**
   * Long::class.java is the primitive long, whose adapter does not accept null, so a JSON null for
   * id, orderId or tariffId makes the read fail.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  /**
   * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must supply one for price.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "price")

  /**
   * The capacity 39 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 17 of
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OrderTicketEntity").append(')') }

  /**
   * The reader must be at the start of an object, or beginObject throws. An empty object yields an
   * entity with every default, since the absence of id, orderId or tariffId is not checked. When a
   * key repeats, each occurrence overwrites the local, so the last value wins.
   */
  override fun fromJson(reader: JsonReader): OrderTicketEntity {
    var arrivalTime: LocalDateTime? = null
    var barcode: IntArray? = null
    var bonusEarned: String? = null
    var carNumber: Int? = null
    var categoryId: Long? = null
    var date: LocalDateTime? = null
    var deleted: Boolean? = null
    var departureTime: LocalDateTime? = null
    var fromStation: Long? = null
    var fromStationHasWicketNFC: Boolean? = null
    var fromStationHasWicketQR: Boolean? = null
    var fromStationName: String? = null
    var id: Long? = null
    var instruction: String? = null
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
    var trainNumber: Int? = null
    var trainNumberStr: String? = null
    var type: String? = null
    var validDate: LocalDateTime? = null
    var vendorId: Int? = null
    var vendorType: String? = null
    // A present key with a JSON null and an absent key both leave the local null, so these masks
    // tell them apart. A set bit overwrites the entity field, even with null, while a clear bit
    // keeps the default. Bit n of _mask0 marks option index n for 0 to 31, and bit n of _mask1
    // marks index 32 + n, so "trainNumber" at 33 sets 0x2 in _mask1. Indexes 12, 15 and 25 get no
    // bit.
    var _mask0 = 0
    var _mask1 = 0
    // Each pass of the loop consumes one name and its value, so every branch must read the value
    // exactly once or the reader loses its place.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arrivalTime = nullableLocalDateTimeAdapter.fromJson(reader)
          // Index 0 sets bit 0x1, and each later tracked index n sets 1 shl n, so the hex constant
          // doubles with each index.
          _mask0 = _mask0 or 0x1
        }
        1 -> {
          barcode = nullableIntArrayAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x2
        }
        2 -> {
          bonusEarned = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x4
        }
        3 -> {
          carNumber = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x8
        }
        4 -> {
          categoryId = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x10
        }
        5 -> {
          date = nullableLocalDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x20
        }
        6 -> {
          deleted = nullableBooleanAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x40
        }
        7 -> {
          departureTime = nullableLocalDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x80
        }
        8 -> {
          fromStation = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x100
        }
        9 -> {
          fromStationHasWicketNFC = nullableBooleanAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x200
        }
        10 -> {
          fromStationHasWicketQR = nullableBooleanAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x400
        }
        11 -> {
          fromStationName = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x800
        }
        // No mask bit is needed here: the local is non-null exactly when the key was read, because
        // a null is rejected.
        12 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        13 -> {
          instruction = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x2000
        }
        14 -> {
          orderDate = nullableLocalDateTimeAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x4000
        }
        15 -> orderId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        16 -> {
          passengerTypeLabel = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x10000
        }
        17 -> {
          places = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x20000
        }
        18 -> {
          policyPdfUrl = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x40000
        }
        19 -> {
          price = nullableBigDecimalAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x80000
        }
        20 -> {
          qrBackwardData = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x100000
        }
        21 -> {
          qrForwardData = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x200000
        }
        22 -> {
          rzdTrainCategoryId = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x400000
        }
        23 -> {
          serviceClass = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x800000
        }
        24 -> {
          status = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x1000000
        }
        25 -> tariffId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffId",
            "tariffId", reader)
        26 -> {
          tariffPlanName = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x4000000
        }
        27 -> {
          ticketNumber = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x8000000
        }
        28 -> {
          ticketTypeName = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x10000000
        }
        29 -> {
          toStation = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x20000000
        }
        30 -> {
          toStationHasWicketNFC = nullableBooleanAdapter.fromJson(reader)
          _mask0 = _mask0 or 0x40000000
        }
        31 -> {
          toStationHasWicketQR = nullableBooleanAdapter.fromJson(reader)
          // The literal 0x80000000 is 2147483648, above Int.MAX_VALUE, so Kotlin types it as Long;
          // toInt() turns it into -2147483648, the sign bit of _mask0.
          _mask0 = _mask0 or (0x80000000).toInt()
        }
        // Options from index 32 on need a second mask because _mask0 has only 32 bits.
        32 -> {
          toStationName = nullableStringAdapter.fromJson(reader)
          _mask1 = _mask1 or 0x1
        }
        33 -> {
          trainNumber = nullableIntAdapter.fromJson(reader)
          _mask1 = _mask1 or 0x2
        }
        34 -> {
          trainNumberStr = nullableStringAdapter.fromJson(reader)
          _mask1 = _mask1 or 0x4
        }
        35 -> {
          type = nullableStringAdapter.fromJson(reader)
          _mask1 = _mask1 or 0x8
        }
        36 -> {
          validDate = nullableLocalDateTimeAdapter.fromJson(reader)
          _mask1 = _mask1 or 0x10
        }
        37 -> {
          vendorId = nullableIntAdapter.fromJson(reader)
          _mask1 = _mask1 or 0x20
        }
        38 -> {
          vendorType = nullableStringAdapter.fromJson(reader)
          _mask1 = _mask1 or 0x40
        }
        -1 -> {
          // Selecting -1 means the name is not in options; skipping both the name and its value
          // keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Runs once hasNext is false, consuming the closing brace so the caller's reader sits after
    // this object.
    reader.endObject()
    // The entity needs a no-argument constructor; its own initial values are what survive for
    // every key the JSON left out.
    return OrderTicketEntity().apply {
      // Infix and binds tighter than !=, so each test reads (_mask0 and bit) != 0.
      if (_mask0 and 0x1 != 0) {
        this.arrivalTime = arrivalTime
      }
      if (_mask0 and 0x2 != 0) {
        this.barcode = barcode
      }
      if (_mask0 and 0x4 != 0) {
        this.bonusEarned = bonusEarned
      }
      if (_mask0 and 0x8 != 0) {
        this.carNumber = carNumber
      }
      if (_mask0 and 0x10 != 0) {
        this.categoryId = categoryId
      }
      if (_mask0 and 0x20 != 0) {
        this.date = date
      }
      if (_mask0 and 0x40 != 0) {
        this.deleted = deleted
      }
      if (_mask0 and 0x80 != 0) {
        this.departureTime = departureTime
      }
      if (_mask0 and 0x100 != 0) {
        this.fromStation = fromStation
      }
      if (_mask0 and 0x200 != 0) {
        this.fromStationHasWicketNFC = fromStationHasWicketNFC
      }
      if (_mask0 and 0x400 != 0) {
        this.fromStationHasWicketQR = fromStationHasWicketQR
      }
      if (_mask0 and 0x800 != 0) {
        this.fromStationName = fromStationName
      }
      // An absent key leaves the local null, so the elvis keeps the entity's constructed value
      // instead of writing null.
      this.id = id ?: this.id
      if (_mask0 and 0x2000 != 0) {
        this.instruction = instruction
      }
      if (_mask0 and 0x4000 != 0) {
        this.orderDate = orderDate
      }
      // Same rule as id: the field is replaced only when the key was present.
      this.orderId = orderId ?: this.orderId
      if (_mask0 and 0x10000 != 0) {
        this.passengerTypeLabel = passengerTypeLabel
      }
      if (_mask0 and 0x20000 != 0) {
        this.places = places
      }
      if (_mask0 and 0x40000 != 0) {
        this.policyPdfUrl = policyPdfUrl
      }
      if (_mask0 and 0x80000 != 0) {
        this.price = price
      }
      if (_mask0 and 0x100000 != 0) {
        this.qrBackwardData = qrBackwardData
      }
      if (_mask0 and 0x200000 != 0) {
        this.qrForwardData = qrForwardData
      }
      if (_mask0 and 0x400000 != 0) {
        this.rzdTrainCategoryId = rzdTrainCategoryId
      }
      if (_mask0 and 0x800000 != 0) {
        this.serviceClass = serviceClass
      }
      if (_mask0 and 0x1000000 != 0) {
        this.status = status
      }
      // tariffId follows the same presence rule as id and orderId.
      this.tariffId = tariffId ?: this.tariffId
      if (_mask0 and 0x4000000 != 0) {
        this.tariffPlanName = tariffPlanName
      }
      if (_mask0 and 0x8000000 != 0) {
        this.ticketNumber = ticketNumber
      }
      if (_mask0 and 0x10000000 != 0) {
        this.ticketTypeName = ticketTypeName
      }
      if (_mask0 and 0x20000000 != 0) {
        this.toStation = toStation
      }
      if (_mask0 and 0x40000000 != 0) {
        this.toStationHasWicketNFC = toStationHasWicketNFC
      }
      // The test is != 0 rather than > 0 because this bit makes the masked value negative.
      if (_mask0 and (0x80000000).toInt() != 0) {
        this.toStationHasWicketQR = toStationHasWicketQR
      }
      // From here the tests read _mask1, whose bits 0 to 6 stand for toStationName through
      // vendorType.
      if (_mask1 and 0x1 != 0) {
        this.toStationName = toStationName
      }
      if (_mask1 and 0x2 != 0) {
        this.trainNumber = trainNumber
      }
      if (_mask1 and 0x4 != 0) {
        this.trainNumberStr = trainNumberStr
      }
      if (_mask1 and 0x8 != 0) {
        this.type = type
      }
      if (_mask1 and 0x10 != 0) {
        this.validDate = validDate
      }
      if (_mask1 and 0x20 != 0) {
        this.vendorId = vendorId
      }
      if (_mask1 and 0x40 != 0) {
        this.vendorType = vendorType
      }
    }
  }

  /**
   * A null value throws; callers wanting null written must wrap the adapter with nullSafe(). Every
   * property is written in options order, so the output uses the same names fromJson reads back. A
   * null property still reaches its delegate, and the writer's serializeNulls setting decides
   * whether the name and null appear or are dropped.
   */
  override fun toJson(writer: JsonWriter, `value`: OrderTicketEntity?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("arrivalTime")
    nullableLocalDateTimeAdapter.toJson(writer, `value`.arrivalTime)
    writer.name("barcode")
    nullableIntArrayAdapter.toJson(writer, `value`.barcode)
    writer.name("bonusEarned")
    nullableStringAdapter.toJson(writer, `value`.bonusEarned)
    writer.name("carNumber")
    nullableIntAdapter.toJson(writer, `value`.carNumber)
    writer.name("categoryId")
    nullableLongAdapter.toJson(writer, `value`.categoryId)
    writer.name("date")
    nullableLocalDateTimeAdapter.toJson(writer, `value`.date)
    writer.name("deleted")
    nullableBooleanAdapter.toJson(writer, `value`.deleted)
    writer.name("departureTime")
    nullableLocalDateTimeAdapter.toJson(writer, `value`.departureTime)
    writer.name("fromStation")
    nullableLongAdapter.toJson(writer, `value`.fromStation)
    writer.name("fromStationHasWicketNFC")
    nullableBooleanAdapter.toJson(writer, `value`.fromStationHasWicketNFC)
    writer.name("fromStationHasWicketQR")
    nullableBooleanAdapter.toJson(writer, `value`.fromStationHasWicketQR)
    writer.name("fromStationName")
    nullableStringAdapter.toJson(writer, `value`.fromStationName)
    writer.name("id")
    longAdapter.toJson(writer, `value`.id)
    writer.name("instruction")
    nullableStringAdapter.toJson(writer, `value`.instruction)
    writer.name("orderDate")
    nullableLocalDateTimeAdapter.toJson(writer, `value`.orderDate)
    writer.name("orderId")
    longAdapter.toJson(writer, `value`.orderId)
    writer.name("passengerTypeLabel")
    nullableStringAdapter.toJson(writer, `value`.passengerTypeLabel)
    writer.name("places")
    nullableStringAdapter.toJson(writer, `value`.places)
    writer.name("policyPdfUrl")
    nullableStringAdapter.toJson(writer, `value`.policyPdfUrl)
    writer.name("price")
    nullableBigDecimalAdapter.toJson(writer, `value`.price)
    writer.name("qrBackwardData")
    nullableStringAdapter.toJson(writer, `value`.qrBackwardData)
    writer.name("qrForwardData")
    nullableStringAdapter.toJson(writer, `value`.qrForwardData)
    writer.name("rzdTrainCategoryId")
    nullableLongAdapter.toJson(writer, `value`.rzdTrainCategoryId)
    writer.name("serviceClass")
    nullableStringAdapter.toJson(writer, `value`.serviceClass)
    writer.name("status")
    nullableStringAdapter.toJson(writer, `value`.status)
    writer.name("tariffId")
    longAdapter.toJson(writer, `value`.tariffId)
    writer.name("tariffPlanName")
    nullableStringAdapter.toJson(writer, `value`.tariffPlanName)
    writer.name("ticketNumber")
    nullableLongAdapter.toJson(writer, `value`.ticketNumber)
    writer.name("ticketTypeName")
    nullableStringAdapter.toJson(writer, `value`.ticketTypeName)
    writer.name("toStation")
    nullableLongAdapter.toJson(writer, `value`.toStation)
    writer.name("toStationHasWicketNFC")
    nullableBooleanAdapter.toJson(writer, `value`.toStationHasWicketNFC)
    writer.name("toStationHasWicketQR")
    nullableBooleanAdapter.toJson(writer, `value`.toStationHasWicketQR)
    writer.name("toStationName")
    nullableStringAdapter.toJson(writer, `value`.toStationName)
    writer.name("trainNumber")
    nullableIntAdapter.toJson(writer, `value`.trainNumber)
    writer.name("trainNumberStr")
    nullableStringAdapter.toJson(writer, `value`.trainNumberStr)
    writer.name("type")
    nullableStringAdapter.toJson(writer, `value`.type)
    writer.name("validDate")
    nullableLocalDateTimeAdapter.toJson(writer, `value`.validDate)
    writer.name("vendorId")
    nullableIntAdapter.toJson(writer, `value`.vendorId)
    writer.name("vendorType")
    nullableStringAdapter.toJson(writer, `value`.vendorType)
    writer.endObject()
  }
}
