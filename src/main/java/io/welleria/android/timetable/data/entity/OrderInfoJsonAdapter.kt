/*
 * Converts OrderInfo to and from a JSON object for Moshi and handles properties that have default
 * values. fromJson reads known keys into locals and records in a bit mask which of the ten keys
 * actually appeared. After the object closes, it either calls the primary constructor or, when
 * some keys were absent, calls the Kotlin synthetic default-argument constructor, which it finds
 * by reflection and caches in constructorRef. toJson writes all ten keys in the same order as
 * options. The delegate adapters are taken from the given Moshi once, when this adapter is built.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.math.BigDecimal

class OrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfo>() {
    /**
     * Lazily cached synthetic constructor. It is volatile so that a lookup done on one thread is
     * seen by others; a race only costs a repeated reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderInfo>? = null

    /**
     * Order matters twice here: it gives the when indices in fromJson, and it sets the bit each
     * key clears in mask0, bit n for index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "blankToken",
        "confirmed",
        "contactEmails",
        "contactPhone",
        "created",
        "orderCustomers",
        "orderId",
        "orderItems",
        "posSysName"
    )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "amount"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "blankToken"
    )
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(),
        "contactEmails"
    )
    private val nullableListOfOrderCustomerAdapter: JsonAdapter<List<OrderInfo.OrderCustomer>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            OrderInfo.OrderCustomer::class.java
        ),
        emptySet(), "orderCustomers"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "orderId"
    )
    /**
     * The element adapter for OrderInfo.OrderItem comes from the given Moshi, so the parsing rules
     * for each item live there.
     */
    private val nullableListOfNullableOrderItemAdapter: JsonAdapter<List<OrderInfo.OrderItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                OrderInfo.OrderItem::class.java
            ), emptySet(),
            "orderItems"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderInfo" + ')'
    }

    override fun fromJson(reader: JsonReader): OrderInfo {
        reader.beginObject()
        // Starts with all bits set; each key read clears its bit, so a bit that stays set means
        // that property keeps its default.
        var mask0 = -1
        var amount: BigDecimal? = null
        var blankToken: String? = null
        var confirmed: String? = null
        var contactEmails: List<String>? = null
        var contactPhone: String? = null
        var created: String? = null
        var orderCustomers: List<OrderInfo.OrderCustomer>? = null
        var orderId: Long? = null
        var orderItems: List<OrderInfo.OrderItem>? = null
        var posSysName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values and leave the mask
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    blankToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    confirmed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    contactEmails = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    contactPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    created = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    orderCustomers = nullableListOfOrderCustomerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    orderId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    orderItems = nullableListOfNullableOrderItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    posSysName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        // Consumes the closing brace so the reader ends just past this object before the result is
        // built.
        reader.endObject()
        // Every property was read: use the primary constructor directly
        if (mask0 == -1024) {
            // -1024 is -1 with the low ten bits cleared, one bit per key. For example, if only
            // amount and orderId arrive, mask0 is -1 & ~0x1 & ~0x80 = -130, so this branch is
            // skipped.
            return OrderInfo(
                amount = amount,
                blankToken = blankToken,
                confirmed = confirmed,
                contactEmails = contactEmails,
                contactPhone = contactPhone,
                created = created,
                orderCustomers = orderCustomers,
                orderId = orderId,
                orderItems = orderItems,
                posSysName = posSysName
            )
        }
        // Some properties are missing: the synthetic constructor applies their default values
        val localConstructor: Constructor<OrderInfo> = this.constructorRef
            ?: OrderInfo::class.java.getDeclaredConstructor(
                BigDecimal::class.java,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                Long::class.javaObjectType,
                MutableList::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are the ten values, then mask0 to say which values to replace with defaults,
        // then a null marker. In the -130 example, the eight bits still set make it use defaults
        // for those eight properties.
        return localConstructor.newInstance(
            amount,
            blankToken,
            confirmed,
            contactEmails,
            contactPhone,
            created,
            orderCustomers,
            orderId,
            orderItems,
            posSysName,
            mask0,
            null
        )
    }

    /**
     * Throws on null instead of writing JSON null; use nullSafe() to allow null. Every key is
     * named even when its value is null, and the writer's own null handling decides what is
     * emitted.
     */
    override fun toJson(writer: JsonWriter, info: OrderInfo?) {
        if (info == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, info.amount)
        writer.name("blankToken")
        nullableStringAdapter.toJson(writer, info.blankToken)
        writer.name("confirmed")
        nullableStringAdapter.toJson(writer, info.confirmed)
        writer.name("contactEmails")
        nullableListOfNullableStringAdapter.toJson(writer, info.contactEmails)
        writer.name("contactPhone")
        nullableStringAdapter.toJson(writer, info.contactPhone)
        writer.name("created")
        nullableStringAdapter.toJson(writer, info.created)
        writer.name("orderCustomers")
        nullableListOfOrderCustomerAdapter.toJson(writer, info.orderCustomers)
        writer.name("orderId")
        nullableLongAdapter.toJson(writer, info.orderId)
        writer.name("orderItems")
        nullableListOfNullableOrderItemAdapter.toJson(writer, info.orderItems)
        writer.name("posSysName")
        nullableStringAdapter.toJson(writer, info.posSysName)
        writer.endObject()
    }
}
