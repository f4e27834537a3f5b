/*
 * Converts CreatingOrderModel to and from a JSON object with nineteen fixed keys, handing each
 * value to a Moshi adapter resolved once from the supplied Moshi instance. Reading collects each
 * key into a local and rejects explicit nulls and absence for required keys. It also records in a
 * bitmask which of the seven defaulted keys appeared. If all seven appeared, the model is built
 * through its normal constructor; otherwise a reflectively found defaults constructor, cached in
 * constructorRef, receives the mask so absent keys take their defaults. Writing emits every key in
 * one fixed order.
 */
package io.welleria.android.timetable.domain.model

import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.source.local.constants.TripType
import app.model2.PersonalData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime as LocalDateTime
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Every per-field adapter is looked up in the property initializers, so a type Moshi cannot adapt
 * fails when this adapter is created, not during a read.
 */
class CreatingOrderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatingOrderModel>() {

    /**
     * Key order is the contract with fromJson: selectName returns the position in this list, so
     * index 0 is cost and 18 is benefit. Inserting or reordering a key means renumbering the when
     * branches and, for defaulted fields, their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cost",
        "totalCost",
        "type",
        "tariffId",
        "fromStationId",
        "toStationId",
        "fromStationName",
        "toStationName",
        "date",
        "personalData",
        "trainCategoryId",
        "needInsurance",
        "vendorType",
        "vendorId",
        "priceBy7000",
        "ticketIdBy7000",
        "fromStationHasWicketNFC",
        "toStationHasWicketNFC",
        "benefit",
    )

    /**
     * Shared by cost and totalCost; the trailing name only labels the property in Moshi's lookup
     * errors.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "cost",
    )

    private val tripTypeAdapter: JsonAdapter<TripType> = moshi.adapter(TripType::class.java, emptySet(), "type")

    /**
     * Boxed Long so a JSON null can be returned; only tariffId uses it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "tariffId")

    /**
     * Shared by fromStationId, toStationId and trainCategoryId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "fromStationId")

    /**
     * Shared by fromStationName and toStationName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fromStationName")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "date")

    private val listOfPersonalDataAdapter: JsonAdapter<List<PersonalData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PersonalData::class.java), emptySet(), "personalData")

    /**
     * Shared by needInsurance and both NFC flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "needInsurance")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vendorType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "vendorId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "priceBy7000")

    /**
     * Both the list and its elements may be null, so ticketIdBy7000 can contain null entries.
     */
    private val nullableListOfNullableIntAdapter: JsonAdapter<List<Int?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "ticketIdBy7000")

    private val nullableBenefitsResponseAdapter: JsonAdapter<BenefitsResponse?> =
        moshi.adapter(BenefitsResponse::class.java, emptySet(), "benefit")

    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("CreatingOrderModel")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): CreatingOrderModel {
        // Every field starts as null and stays null only if its key never appears, which is how
        // absent required keys are detected after the loop.
        var cost: BigDecimal? = null
        var totalCost: BigDecimal? = null
        var type: TripType? = null
        var tariffId: Long? = null
        var fromStationId: Long? = null
        var toStationId: Long? = null
        var fromStationName: String? = null
        var toStationName: String? = null
        var date: LocalDateTime? = null
        var personalData: List<PersonalData>? = null
        var trainCategoryId: Long? = null
        // Primitive placeholder: if needInsurance is absent, this false is passed but bit 11 stays
        // set, so the constructor's own default is used instead.
        var needInsurance = false
        var vendorType: String? = null
        var vendorId: Int? = null
        var priceBy7000: BigDecimal? = null
        var ticketIdBy7000: List<Int?>? = null
        var fromStationHasWicketNFC: Boolean? = null
        var toStationHasWicketNFC: Boolean? = null
        var benefit: BenefitsResponse? = null
        // All 32 bits start set. Reading a defaulted field clears the bit at its constructor
        // position (tariffId 3, needInsurance 11, vendorType through ticketIdBy7000 12 to 15,
        // benefit 18), and bits left set tell the defaults constructor which parameters to fill
        // itself.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their values, so extra fields in
                    // the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    cost = bigDecimalAdapter.fromJson(reader)
                    if (cost == null) {
                        // An explicit null for a required field fails immediately, while an absent
                        // key is only reported after endObject through missingProperty.
                        throw Util.unexpectedNull("cost", "cost", reader)
                    }
                }

                1 -> {
                    totalCost = bigDecimalAdapter.fromJson(reader)
                    if (totalCost == null) {
                        throw Util.unexpectedNull("totalCost", "totalCost", reader)
                    }
                }

                2 -> {
                    type = tripTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                3 -> {
                    tariffId = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    fromStationId = longAdapter.fromJson(reader)
                    if (fromStationId == null) {
                        throw Util.unexpectedNull("fromStationId", "fromStationId", reader)
                    }
                }

                5 -> {
                    toStationId = longAdapter.fromJson(reader)
                    if (toStationId == null) {
                        throw Util.unexpectedNull("toStationId", "toStationId", reader)
                    }
                }

                6 -> {
                    fromStationName = stringAdapter.fromJson(reader)
                    if (fromStationName == null) {
                        throw Util.unexpectedNull("fromStationName", "fromStationName", reader)
                    }
                }

                7 -> {
                    toStationName = stringAdapter.fromJson(reader)
                    if (toStationName == null) {
                        throw Util.unexpectedNull("toStationName", "toStationName", reader)
                    }
                }

                8 -> {
                    date = localDateTimeAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }

                9 -> {
                    personalData = listOfPersonalDataAdapter.fromJson(reader)
                    if (personalData == null) {
                        throw Util.unexpectedNull("personalData", "personalData", reader)
                    }
                }

                10 -> {
                    trainCategoryId = longAdapter.fromJson(reader)
                    if (trainCategoryId == null) {
                        throw Util.unexpectedNull("trainCategoryId", "trainCategoryId", reader)
                    }
                }

                11 -> {
                    // Read into a temporary because needInsurance is a non-null Boolean local and
                    // the adapter result must be null-checked first.
                    val it = booleanAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull("needInsurance", "needInsurance", reader)
                    }
                    needInsurance = it
                    // Marks needInsurance as supplied so the value read, not the constructor
                    // default, is used.
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    vendorType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    vendorId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    priceBy7000 = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    ticketIdBy7000 = nullableListOfNullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                // Unlike needInsurance, the NFC flags clear no mask bit, so they are required and
                // their absence ends in missingProperty.
                16 -> {
                    val it = booleanAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull(
                            "fromStationHasWicketNFC",
                            "fromStationHasWicketNFC",
                            reader
                        )
                    }
                    fromStationHasWicketNFC = it
                }

                17 -> {
                    val it = booleanAdapter.fromJson(reader)
                    if (it == null) {
                        throw Util.unexpectedNull(
                            "toStationHasWicketNFC",
                            "toStationHasWicketNFC",
                            reader
                        )
                    }
                    toStationHasWicketNFC = it
                }

                18 -> {
                    benefit = nullableBenefitsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with all seven defaulted keys present, clearing bits 3, 11 to 15 and 18 from
        // 0xFFFFFFFF gives 0xFFFB07F7. If only benefit is missing, bit 18 stays set, the mask
        // reads 0xFFFF07F7, and the reflective branch is taken.
        if (mask0 == 0xFFFB07F7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CreatingOrderModel(
                cost = cost ?:
                throw Util.missingProperty("cost", "cost", reader),
                totalCost = totalCost ?:
                throw Util.missingProperty("totalCost", "totalCost", reader),
                type = type ?:
                throw Util.missingProperty("type", "type", reader),
                tariffId = tariffId,
                fromStationId = fromStationId ?:
                throw Util.missingProperty("fromStationId", "fromStationId", reader),
                toStationId = toStationId ?:
                throw Util.missingProperty("toStationId", "toStationId", reader),
                fromStationName = fromStationName ?:
                throw Util.missingProperty("fromStationName", "fromStationName", reader),
                toStationName = toStationName ?:
                throw Util.missingProperty("toStationName", "toStationName", reader),
                date = date ?:
                throw Util.missingProperty("date", "date", reader),
                personalData = personalData ?:
                throw Util.missingProperty("personalData", "personalData", reader),
                trainCategoryId = trainCategoryId ?:
                throw Util.missingProperty("trainCategoryId", "trainCategoryId", reader),
                needInsurance = needInsurance,
                vendorType = vendorType,
                vendorId = vendorId,
                priceBy7000 = priceBy7000,
                ticketIdBy7000 = ticketIdBy7000,
                fromStationHasWicketNFC = fromStationHasWicketNFC ?:
                throw Util.missingProperty("fromStationHasWicketNFC", "fromStationHasWicketNFC",
                reader),
                toStationHasWicketNFC = toStationHasWicketNFC ?:
                throw Util.missingProperty("toStationHasWicketNFC", "toStationHasWicketNFC",
                reader),
                benefit = benefit
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CreatingOrderModel> =
                this.constructorRef ?: CreatingOrderModel::class.java.getDeclaredConstructor(
                BigDecimal::class.java, BigDecimal::class.java, TripType::class.java,
                Long::class.javaObjectType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                LocalDateTime::class.java, List::class.java, Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                BigDecimal::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, BenefitsResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Cached so later reads skip the reflection lookup; two threads racing here may
                // both look it up, and either stored result serves.
                this.constructorRef = it
            }
            // Arguments follow the parameter list above: the nineteen values, then mask0, then
            // null in the marker slot. Required values are still null-checked here, so a missing
            // required key fails before the constructor runs.
            return localConstructor.newInstance(
                cost ?: throw Util.missingProperty("cost", "cost", reader),
                totalCost ?: throw Util.missingProperty("totalCost", "totalCost", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                tariffId,
                fromStationId ?: throw Util.missingProperty("fromStationId", "fromStationId",
                        reader),
                toStationId ?: throw Util.missingProperty("toStationId", "toStationId", reader),
                fromStationName ?: throw Util.missingProperty("fromStationName",
                        "fromStationName", reader),
                toStationName ?: throw Util.missingProperty("toStationName", "toStationName",
                        reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                personalData ?: throw Util.missingProperty("personalData", "personalData", reader),
                trainCategoryId ?: throw Util.missingProperty("trainCategoryId",
                        "trainCategoryId", reader),
                needInsurance,
                vendorType,
                vendorId,
                priceBy7000,
                ticketIdBy7000,
                fromStationHasWicketNFC ?: throw Util.missingProperty("fromStationHasWicketNFC",
                        "fromStationHasWicketNFC", reader),
                toStationHasWicketNFC ?: throw Util.missingProperty("toStationHasWicketNFC",
                        "toStationHasWicketNFC", reader),
                benefit,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its key in the same order as options, including the nullable
     * ones. Whether a null value actually appears in the output is governed by the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CreatingOrderModel?) {
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        bigDecimalAdapter.toJson(writer, value_.cost)
        writer.name("totalCost")
        bigDecimalAdapter.toJson(writer, value_.totalCost)
        writer.name("type")
        tripTypeAdapter.toJson(writer, value_.type)
        writer.name("tariffId")
        nullableLongAdapter.toJson(writer, value_.tariffId)
        writer.name("fromStationId")
        longAdapter.toJson(writer, value_.fromStationId)
        writer.name("toStationId")
        longAdapter.toJson(writer, value_.toStationId)
        writer.name("fromStationName")
        stringAdapter.toJson(writer, value_.fromStationName)
        writer.name("toStationName")
        stringAdapter.toJson(writer, value_.toStationName)
        writer.name("date")
        localDateTimeAdapter.toJson(writer, value_.date)
        writer.name("personalData")
        listOfPersonalDataAdapter.toJson(writer, value_.personalData)
        writer.name("trainCategoryId")
        longAdapter.toJson(writer, value_.trainCategoryId)
        writer.name("needInsurance")
        booleanAdapter.toJson(writer, value_.needInsurance)
        writer.name("vendorType")
        nullableStringAdapter.toJson(writer, value_.vendorType)
        writer.name("vendorId")
        nullableIntAdapter.toJson(writer, value_.vendorId)
        writer.name("priceBy7000")
        nullableBigDecimalAdapter.toJson(writer, value_.priceBy7000)
        writer.name("ticketIdBy7000")
        nullableListOfNullableIntAdapter.toJson(writer, value_.ticketIdBy7000)
        writer.name("fromStationHasWicketNFC")
        booleanAdapter.toJson(writer, value_.fromStationHasWicketNFC)
        writer.name("toStationHasWicketNFC")
        booleanAdapter.toJson(writer, value_.toStationHasWicketNFC)
        writer.name("benefit")
        nullableBenefitsResponseAdapter.toJson(writer, value_.benefit)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<CreatingOrderModel>? = null
}
