/*
 * Reads and writes CashBackTransaction as a JSON object with Moshi. fromJson matches each name
 * against the options table by index and stores the value in a local. A _set flag records that the
 * name appeared. Only after the whole object is consumed does it build the result, copying over
 * just the flagged fields, so absent names keep the class defaults. toJson writes all nine names
 * in a fixed order. The delegate adapters come from the Moshi passed in and are shared by all
 * fields of their type.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CashBackTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<CashBackTransaction>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches 0 to 8
     * in fromJson rely on this exact order; reordering or inserting a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "amountEarn", "amountSpend", "dateOperation",
                                  "extraAmount", "id", "place", "state", "type")

    /**
     * One String adapter serves all seven string fields; the last argument only names the field
     * that Moshi reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    /**
     * The adapter that the given Moshi supplies for LocalDateTime decides how dateOperation is
     * parsed and written.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "dateOperation")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CashBackTransaction").append(')')
    }

    override fun fromJson(reader: JsonReader): CashBackTransaction {
        var amount: String? = null
        var amountEarn: String? = null
        var amountSpend: String? = null
        var dateOperation: LocalDateTime? = null
        var extraAmount: String? = null
        // Boxed so that a missing id can be told apart from a read value; it needs no _set flag
        // because null already means absent.
        var id: Long? = null
        var place: String? = null
        var state: String? = null
        var type: String? = null
        var amount_set = false
        var amountEarn_set = false
        var amountSpend_set = false
        var dateOperation_set = false
        var extraAmount_set = false
        var place_set = false
        var state_set = false
        var type_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"amount":null,"id":5,"x":1}, amount is stored as null with its flag
            // raised, id becomes 5, and x matches nothing, returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    amount_set = true
                }
                1 -> {
                    amountEarn = nullableStringAdapter.fromJson(reader)
                    amountEarn_set = true
                }
                2 -> {
                    amountSpend = nullableStringAdapter.fromJson(reader)
                    amountSpend_set = true
                }
                3 -> {
                    dateOperation = nullableLocalDateTimeAdapter.fromJson(reader)
                    dateOperation_set = true
                }
                4 -> {
                    extraAmount = nullableStringAdapter.fromJson(reader)
                    extraAmount_set = true
                }
                // A JSON null for id is rejected with the exception from Util.unexpectedNull
                // instead of being stored, since the property is a non-null Long.
                5 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                6 -> {
                    place = nullableStringAdapter.fromJson(reader)
                    place_set = true
                }
                7 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    state_set = true
                }
                8 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose flag stayed false keep the defaults declared in CashBackTransaction.
        val result = CashBackTransaction()
        if (amount_set) {
            result.amount = amount
        }
        if (amountEarn_set) {
            result.amountEarn = amountEarn
        }
        if (amountSpend_set) {
            result.amountSpend = amountSpend
        }
        if (dateOperation_set) {
            result.dateOperation = dateOperation
        }
        if (extraAmount_set) {
            result.extraAmount = extraAmount
        }
        // With no id in the input, the local stays null and the default 0 is kept.
        result.id = id ?: result.id
        if (place_set) {
            result.place = place
        }
        if (state_set) {
            result.state = state
        }
        if (type_set) {
            result.type = type
        }
        return result
    }

    /**
     * Every property is written, nulls included; whether a null pair reaches the output depends on
     * the writer's serializeNulls setting. A null value throws instead of writing JSON null unless
     * the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CashBackTransaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("amountEarn")
        nullableStringAdapter.toJson(writer, value.amountEarn)
        writer.name("amountSpend")
        nullableStringAdapter.toJson(writer, value.amountSpend)
        writer.name("dateOperation")
        nullableLocalDateTimeAdapter.toJson(writer, value.dateOperation)
        writer.name("extraAmount")
        nullableStringAdapter.toJson(writer, value.extraAmount)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value.place)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
