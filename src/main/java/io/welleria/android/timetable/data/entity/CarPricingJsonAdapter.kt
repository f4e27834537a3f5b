/*
 * Converts CarPricing to and from JSON for Moshi, covering twelve properties that are all
 * nullable. fromJson reads the object name by name through the options table, stores each value in
 * a local and clears one mask bit per property found. It then builds the object directly when all
 * twelve appeared, or through a cached reflective constructor that supplies defaults for the rest.
 * toJson writes the twelve names in a fixed order. The options list, the when branch numbers and
 * the mask bits must match one to one.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CarPricingJsonAdapter(moshi: Moshi): JsonAdapter<CarPricing>() {
    /**
     * The order here fixes the index selectName returns: 0 for agentFeeCalculation through 11 for
     * trainInfo. That index is also the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agentFeeCalculation",
            "allowedDocumentTypes", "bookingSystem", "cars", "clientFeeCalculation", "destinationCode",
            "destinationTimeZoneDifference", "isFromUkrain", "originCode", "originTimeZoneDifference",
            "routePolicy", "trainInfo")

    /**
     * Each nested type gets its own adapter from the Moshi instance, resolved once when this
     * adapter is built rather than on every call.
     */
    private val nullableAgentFeeCalculationAdapter: JsonAdapter<CarPricing.AgentFeeCalculation?> =
            moshi.adapter<CarPricing.AgentFeeCalculation?>(CarPricing.AgentFeeCalculation::class.java,
            emptySet(), "agentFeeCalculation")

    /**
     * List<Int> is built with Types.newParameterizedType because Kotlin generics are erased at
     * runtime; the boxed Integer element type lets Moshi pick an element adapter for the list.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "allowedDocumentTypes")

    /**
     * Shared by the four String? properties: bookingSystem, destinationCode, originCode and
     * routePolicy.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "bookingSystem")

    private val nullableListOfCarAdapter: JsonAdapter<List<CarPricing.Car>?> =
            moshi.adapter<List<CarPricing.Car>?>(Types.newParameterizedType(List::class.java, CarPricing.Car::class.java),
            emptySet(), "cars")

    private val nullableClientFeeCalculationAdapter: JsonAdapter<CarPricing.ClientFeeCalculation?> =
            moshi.adapter<CarPricing.ClientFeeCalculation?>(CarPricing.ClientFeeCalculation::class.java,
            emptySet(), "clientFeeCalculation")

    /**
     * Boxed Int, so either time zone difference can come back as null; shared by
     * destinationTimeZoneDifference and originTimeZoneDifference.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "destinationTimeZoneDifference")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isFromUkrain")

    private val nullableTrainInfoAdapter: JsonAdapter<CarPricing.TrainInfo?> =
            moshi.adapter<CarPricing.TrainInfo?>(CarPricing.TrainInfo::class.java, emptySet(), "trainInfo")

    @Volatile
    private var constructorRef: Constructor<CarPricing>? = null


    /**
     * Capacity 32 is the exact result length: 21 characters of prefix, 10 of the class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CarPricing").append(')')
    }

    override fun fromJson(reader: JsonReader): CarPricing {
        // Every local starts null and no branch checks for JSON null. An explicit null is
        // therefore accepted for all twelve properties and overrides the default, since it still
        // clears the bit.
        var agentFeeCalculation: CarPricing.AgentFeeCalculation? = null
        var allowedDocumentTypes: List<Int>? = null
        var bookingSystem: String? = null
        var cars: List<CarPricing.Car>? = null
        var clientFeeCalculation: CarPricing.ClientFeeCalculation? = null
        var destinationCode: String? = null
        var destinationTimeZoneDifference: Int? = null
        var isFromUkrain: Boolean? = null
        var originCode: String? = null
        var originTimeZoneDifference: Int? = null
        var routePolicy: String? = null
        var trainInfo: CarPricing.TrainInfo? = null
        // A bit is cleared for each property read; bits still set take the constructor defaults.
        var mask: Int = -1

        // beginObject throws if the input does not start with an object, so an array or a bare
        // value never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agentFeeCalculation = nullableAgentFeeCalculationAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    allowedDocumentTypes = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    bookingSystem = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    cars = nullableListOfCarAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    clientFeeCalculation = nullableClientFeeCalculationAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    destinationCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    destinationTimeZoneDifference = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    isFromUkrain = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    originCode = nullableStringAdapter.fromJson(reader)
                    // From index 8 on, the cleared bit moves into the third hex digit: 0xfffffeff
                    // clears bit 8 (0x100), up to 0xfffff7ff for bit 11.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    originTimeZoneDifference = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    routePolicy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    trainInfo = nullableTrainInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 the unmatched name is still pending, so the name and then its whole
                    // value, nested content included, are skipped before the next entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff_f000 has bits 0 to 11 clear, which is reached only when all twelve names were
        // read. If trainInfo alone is absent, bit 11 stays set, mask is 0xfffff800, and the
        // reflective constructor fills in trainInfo's default.
        return if (mask == 0xffff_f000.toInt()) {
            CarPricing(
                    agentFeeCalculation = agentFeeCalculation,
                    allowedDocumentTypes = allowedDocumentTypes,
                    bookingSystem = bookingSystem,
                    cars = cars,
                    clientFeeCalculation = clientFeeCalculation,
                    destinationCode = destinationCode,
                    destinationTimeZoneDifference = destinationTimeZoneDifference,
                    isFromUkrain = isFromUkrain,
                    originCode = originCode,
                    originTimeZoneDifference = originTimeZoneDifference,
                    routePolicy = routePolicy,
                    trainInfo = trainInfo
            )
        } else {
            // Both lists are looked up as raw List because generic parameter types are erased.
            // After the twelve property types come the Int mask and the marker type that Kotlin
            // adds to default-argument constructors.
            val localConstructor: Constructor<CarPricing> = constructorRef ?: CarPricing::class
                    .java.getDeclaredConstructor(CarPricing.AgentFeeCalculation::class.java,
                            List::class.java, String::class.java, List::class.java, CarPricing
                            .ClientFeeCalculation::class.java, String::class.java, Int::class.javaObjectType,
                            Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                            String::class.java, CarPricing.TrainInfo::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Stored so the reflective lookup runs once per adapter instance, unless
                        // two threads race on the first call.
                        constructorRef = it
                    }

            // Set bits in mask make the constructor discard the matching null placeholders and use
            // defaults instead; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    agentFeeCalculation,
                    allowedDocumentTypes,
                    bookingSystem,
                    cars,
                    clientFeeCalculation,
                    destinationCode,
                    destinationTimeZoneDifference,
                    isFromUkrain,
                    originCode,
                    originTimeZoneDifference,
                    routePolicy,
                    trainInfo,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarPricing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all twelve names on every call, in the same order as options; nulls go out as
        // JSON null unless the writer drops them because serializeNulls is off.
        writer.beginObject()
        writer.name("agentFeeCalculation")
        nullableAgentFeeCalculationAdapter.toJson(writer, value.agentFeeCalculation)

        writer.name("allowedDocumentTypes")
        nullableListOfIntAdapter.toJson(writer, value.allowedDocumentTypes)

        writer.name("bookingSystem")
        nullableStringAdapter.toJson(writer, value.bookingSystem)

        writer.name("cars")
        nullableListOfCarAdapter.toJson(writer, value.cars)

        writer.name("clientFeeCalculation")
        nullableClientFeeCalculationAdapter.toJson(writer, value.clientFeeCalculation)

        writer.name("destinationCode")
        nullableStringAdapter.toJson(writer, value.destinationCode)

        writer.name("destinationTimeZoneDifference")
        nullableIntAdapter.toJson(writer, value.destinationTimeZoneDifference)

        writer.name("isFromUkrain")
        nullableBooleanAdapter.toJson(writer, value.isFromUkrain)

        writer.name("originCode")
        nullableStringAdapter.toJson(writer, value.originCode)

        writer.name("originTimeZoneDifference")
        nullableIntAdapter.toJson(writer, value.originTimeZoneDifference)

        writer.name("routePolicy")
        nullableStringAdapter.toJson(writer, value.routePolicy)

        writer.name("trainInfo")
        nullableTrainInfoAdapter.toJson(writer, value.trainInfo)

        writer.endObject()
    }
}
