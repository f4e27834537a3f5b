/*
 * Reads and writes TariffEntity as a JSON object with six required keys, using one Moshi adapter
 * per value type, fetched when the adapter is built. fromJson collects each recognised key into a
 * nullable local and skips any other key. It then builds the entity, throwing if any key never
 * appeared. A key that is present but holds JSON null throws at once, so absent and null are
 * reported as different errors. toJson writes all six keys in a fixed order through the same
 * adapters.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * class TariffEntity(
 *     val tariffId: Long,
 *     val ticketTypeName: String,
 *     val price: BigDecimal,
 *     val trainCategoryName: String,
 *     val trainClasses: List<Long>,
 *     val trainCategoryId: Int
 * )
 * ```
 *
 * @property longAdapter used to convert the [TariffEntity.tariffId] attribute.
 * @property stringAdapter used to convert the [TariffEntity.ticketTypeName] attribute.
 * @property bigDecimalAdapter used to convert the [TariffEntity.price] attribute.
 * @property listOfLongAdapter used to convert the [TariffEntity.trainClasses] attribute.
 * @property intAdapter used to convert the [TariffEntity.trainCategoryId] attribute.
 */
class TariffEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffEntity>() {

    /**
     * Positions here must match the numbered branches in fromJson; for example "price" is index 2
     * and is handled by branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tariffId",
        "ticketTypeName",
        "price",
        "trainCategoryName",
        "trainClasses",
        "trainCategoryId"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "tariffId"
    )
    /**
     * Serves both ticketTypeName and trainCategoryName, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "ticketTypeName"
    )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(), "price"
    )
    /**
     * Uses the boxed Long type as the list element, because a generic list cannot hold primitive
     * longs.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Long::class.javaObjectType
        ),
        emptySet(), "trainClasses"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "trainCategoryId"
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TariffEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): TariffEntity {
        // Each local stays null until its key is read, so null after the loop means the key was
        // missing from the object.
        var tariffId: Long? = null
        var ticketTypeName: String? = null
        var price: BigDecimal? = null
        var trainCategoryName: String? = null
        var trainClasses: List<Long>? = null
        var trainCategoryId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one; -1 means the name is
            // not in the options table.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Throws unexpectedNull for an explicit JSON null, unlike the missingProperty
                // error raised after the loop for an absent key.
                0 -> tariffId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tariffId", "tariffId", reader)
                1 -> ticketTypeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketTypeName", "ticketTypeName", reader)
                2 -> price = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> trainCategoryName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trainCategoryName", "trainCategoryName", reader)
                4 -> trainClasses = listOfLongAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trainClasses", "trainClasses", reader)
                5 -> trainCategoryId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trainCategoryId", "trainCategoryId", reader)
            }
        }
        reader.endObject()
        // Every property is required, so any key not seen fails here and no partly filled entity
        // is returned.
        return TariffEntity(
            tariffId = tariffId ?: throw Util.missingProperty("tariffId", "tariffId", reader),
            ticketTypeName = ticketTypeName
                ?: throw Util.missingProperty("ticketTypeName", "ticketTypeName", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            trainCategoryName = trainCategoryName
                ?: throw Util.missingProperty("trainCategoryName", "trainCategoryName", reader),
            trainClasses = trainClasses
                ?: throw Util.missingProperty("trainClasses", "trainClasses", reader),
            trainCategoryId = trainCategoryId
                ?: throw Util.missingProperty("trainCategoryId", "trainCategoryId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffEntity?) {
        // A null value is rejected here rather than written as JSON null; wrapping the adapter
        // with nullSafe handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tariffId")
        longAdapter.toJson(writer, value.tariffId)
        writer.name("ticketTypeName")
        stringAdapter.toJson(writer, value.ticketTypeName)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.price)
        writer.name("trainCategoryName")
        stringAdapter.toJson(writer, value.trainCategoryName)
        writer.name("trainClasses")
        listOfLongAdapter.toJson(writer, value.trainClasses)
        writer.name("trainCategoryId")
        intAdapter.toJson(writer, value.trainCategoryId)
        writer.endObject()
    }
}
