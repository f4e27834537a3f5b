/*
 * Converts a Ticket to and from a JSON object with Moshi, one key per constructor property.
 * fromJson reads keys in any order, maps each through options to a branch number, passes the value
 * to a child adapter chosen by value type, and clears that branch's bit in mask0. When every key
 * was seen it calls the Ticket constructor directly; otherwise it calls, by reflection, a
 * constructor that also takes mask0, so Ticket's own default values fill the absent properties.
 * That reflective constructor is looked up once and kept in constructorRef for later calls. toJson
 * writes all 27 names in one fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime as LocalDateTime
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Keeps one child adapter per distinct value type rather than per property, so properties of the
 * same type share an adapter, for example every nullable String goes through
 * nullableStringAdapter.
 */
class TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Ticket>() {

    @Volatile
    private var constructorRef: Constructor<Ticket>? = null

    /**
     * Position in this list is what selectName returns, the when branch number in fromJson and the
     * bit in mask0, so inserting or reordering a name means renumbering both; toJson spells the
     * names out separately, so a renamed key must change there too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tariffId",
        "bonusEarned", "type", "fromStation", "fromStationName", "toStation", "toStationName",
        "tariffPlanName", "ticketTypeName", "date", "validDate", "status", "body", "price",
        "trainCategoryId", "rzdTrainCategoryId", "ticketNumber", "instruction", "place",
        "fromStationHasWicketNFC", "toStationHasWicketNFC", "fromStationHasWicketQR",
        "toStationHasWicketQR", "qrForwardData", "qrBackwardData", "passenger")

    /**
     * Serves id and tariffId, which Ticket takes as non-null Long; a JSON null read through it
     * comes back as null, and fromJson turns that into an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bonusEarned")
    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, so a JSON null becomes Kotlin null
     * instead of an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "fromStation")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "date")
    private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java, emptySet(), "body")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "place")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fromStationHasWicketNFC")
    private val nullablePassengerAdapter: JsonAdapter<Passenger?> = moshi.adapter(Passenger::class.java, emptySet(), "passenger")

    override fun fromJson(reader: JsonReader): Ticket {
        // Zero is only a placeholder: if "id" is absent its bit stays set and the defaults
        // constructor ignores this value.
        var id: Long = 0L
        var tariffId: Long = 0L
        // Starts with all 32 bits set; bits 0 to 26 belong to the 27 properties and bits 27 to 31
        // are never cleared. Example: a Ticket with every key except "price" (index 14) ends with
        // mask0 = 0xf8000000 or (1 shl 14) = 0xf8004000, which fails the full-match test and takes
        // the reflective path.
        var mask0 = -1
        var bonusEarned: String? = null
        var type: String? = null
        var fromStation: Long? = null
        var fromStationName: String? = null
        var toStation: Long? = null
        var toStationName: String? = null
        var tariffPlanName: String? = null
        var ticketTypeName: String? = null
        var date: LocalDateTime? = null
        var validDate: LocalDateTime? = null
        var status: String? = null
        var body: IntArray? = null
        var price: BigDecimal? = null
        var trainCategoryId: Long? = null
        var rzdTrainCategoryId: Long? = null
        var ticketNumber: Long? = null
        var instruction: String? = null
        var place: Int? = null
        var fromStationHasWicketNFC: Boolean? = null
        var toStationHasWicketNFC: Boolean? = null
        var fromStationHasWicketQR: Boolean? = null
        var toStationHasWicketQR: Boolean? = null
        var qrForwardData: String? = null
        var qrBackwardData: String? = null
        var passenger: Passenger? = null
        // Throws if the next JSON value is not an object, before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each read property clears its bit in mask0; set bits mark properties left to their defaults.
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull builds a JsonDataException naming the property and the
                    // reader's path, so a "id": null fails instead of storing a placeholder.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    tariffId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffId",
                            "tariffId", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so "bonusEarned": null yields
                    // null even if Ticket declares a non-null default, while an absent key yields
                    // that default. A repeated key overwrites the earlier value and clears the
                    // same bit again.
                    bonusEarned = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    fromStation = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    fromStationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    toStation = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    toStationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    tariffPlanName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    ticketTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    date = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    validDate = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    body = nullableIntArrayAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    price = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    trainCategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    rzdTrainCategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    ticketNumber = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    instruction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    place = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    fromStationHasWicketNFC = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    toStationHasWicketNFC = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    fromStationHasWicketQR = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    toStationHasWicketQR = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    qrForwardData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    qrBackwardData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    passenger = nullablePassengerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well as the name, or the next
                    // hasNext/selectName would land on this value instead of the following name.
                    reader.skipValue()
                }
            }
        }
        // Requires the closing brace; it is reached only after hasNext reports no more names.
        reader.endObject()
        // All 27 properties were present: use the primary constructor.
        if (mask0 == 0xf8000000.toInt()) {
            // Every value here came from JSON, including nulls for nullable properties, so no
            // default is needed.
            return Ticket(
                    id = id,
                    tariffId = tariffId,
                    bonusEarned = bonusEarned,
                    type = type,
                    fromStation = fromStation,
                    fromStationName = fromStationName,
                    toStation = toStation,
                    toStationName = toStationName,
                    tariffPlanName = tariffPlanName,
                    ticketTypeName = ticketTypeName,
                    date = date,
                    validDate = validDate,
                    status = status,
                    body = body,
                    price = price,
                    trainCategoryId = trainCategoryId,
                    rzdTrainCategoryId = rzdTrainCategoryId,
                    ticketNumber = ticketNumber,
                    instruction = instruction,
                    place = place,
                    fromStationHasWicketNFC = fromStationHasWicketNFC,
                    toStationHasWicketNFC = toStationHasWicketNFC,
                    fromStationHasWicketQR = fromStationHasWicketQR,
                    toStationHasWicketQR = toStationHasWicketQR,
                    qrForwardData = qrForwardData,
                    qrBackwardData = qrBackwardData,
                    passenger = passenger
            )
        }
        // Some properties were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<Ticket> = this.constructorRef
                ?: Ticket::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java,
                        LocalDateTime::class.java, LocalDateTime::class.java, String::class.java,
                        IntArray::class.java, BigDecimal::class.java, Long::class.javaObjectType,
                        Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java, String::class.java,
                        Passenger::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the parameter types listed in the lookup, then mask0, where each set
        // bit tells the constructor to use Ticket's default for that parameter in place of the
        // placeholder passed, then null for the DefaultConstructorMarker slot. If Ticket's
        // parameters change in type or order, getDeclaredConstructor throws NoSuchMethodException
        // on the first partial object, and an exception thrown inside Ticket's constructor arrives
        // wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                id,
                tariffId,
                bonusEarned,
                type,
                fromStation,
                fromStationName,
                toStation,
                toStationName,
                tariffPlanName,
                ticketTypeName,
                date,
                validDate,
                status,
                body,
                price,
                trainCategoryId,
                rzdTrainCategoryId,
                ticketNumber,
                instruction,
                place,
                fromStationHasWicketNFC,
                toStationHasWicketNFC,
                fromStationHasWicketQR,
                toStationHasWicketQR,
                qrForwardData,
                qrBackwardData,
                passenger,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Rejects a null Ticket outright; wrapping the adapter with nullSafe() is what lets a null
     * Ticket be written. Null property values are still handed to their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: Ticket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options, and each value goes through the same
        // child adapter fromJson used, so output from here reads back into an equal set of
        // properties.
        writer.name("id")
        // The Kotlin Long is boxed for the call; longAdapter writes it as a JSON number.
        longAdapter.toJson(writer, value_.id)
        writer.name("tariffId")
        longAdapter.toJson(writer, value_.tariffId)
        writer.name("bonusEarned")
        nullableStringAdapter.toJson(writer, value_.bonusEarned)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("fromStation")
        nullableLongAdapter.toJson(writer, value_.fromStation)
        writer.name("fromStationName")
        nullableStringAdapter.toJson(writer, value_.fromStationName)
        writer.name("toStation")
        nullableLongAdapter.toJson(writer, value_.toStation)
        writer.name("toStationName")
        nullableStringAdapter.toJson(writer, value_.toStationName)
        writer.name("tariffPlanName")
        nullableStringAdapter.toJson(writer, value_.tariffPlanName)
        writer.name("ticketTypeName")
        nullableStringAdapter.toJson(writer, value_.ticketTypeName)
        writer.name("date")
        nullableLocalDateTimeAdapter.toJson(writer, value_.date)
        writer.name("validDate")
        nullableLocalDateTimeAdapter.toJson(writer, value_.validDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("body")
        // The IntArray is written by whatever adapter Moshi returned for IntArray, with null
        // handed to it unchanged.
        nullableIntArrayAdapter.toJson(writer, value_.body)
        writer.name("price")
        nullableBigDecimalAdapter.toJson(writer, value_.price)
        writer.name("trainCategoryId")
        nullableLongAdapter.toJson(writer, value_.trainCategoryId)
        writer.name("rzdTrainCategoryId")
        nullableLongAdapter.toJson(writer, value_.rzdTrainCategoryId)
        writer.name("ticketNumber")
        nullableLongAdapter.toJson(writer, value_.ticketNumber)
        writer.name("instruction")
        nullableStringAdapter.toJson(writer, value_.instruction)
        writer.name("place")
        nullableIntAdapter.toJson(writer, value_.place)
        writer.name("fromStationHasWicketNFC")
        nullableBooleanAdapter.toJson(writer, value_.fromStationHasWicketNFC)
        writer.name("toStationHasWicketNFC")
        nullableBooleanAdapter.toJson(writer, value_.toStationHasWicketNFC)
        writer.name("fromStationHasWicketQR")
        nullableBooleanAdapter.toJson(writer, value_.fromStationHasWicketQR)
        writer.name("toStationHasWicketQR")
        nullableBooleanAdapter.toJson(writer, value_.toStationHasWicketQR)
        writer.name("qrForwardData")
        nullableStringAdapter.toJson(writer, value_.qrForwardData)
        writer.name("qrBackwardData")
        nullableStringAdapter.toJson(writer, value_.qrBackwardData)
        writer.name("passenger")
        // The nested Passenger is written by its own adapter, so its keys and null handling are
        // decided there.
        nullablePassengerAdapter.toJson(writer, value_.passenger)
        writer.endObject()
    }

    /**
     * Only a label for logs and debugger output; it takes no part in reading or writing.
     */
    override fun toString(): String = ("GeneratedJsonAdapter(Ticket)")
}
