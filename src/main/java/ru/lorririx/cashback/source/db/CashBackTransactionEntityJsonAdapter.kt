/*
 * Reads and writes CashBackTransactionEntity as a flat JSON object using three Moshi adapters: one
 * for nullable Strings, one for LocalDateTime and one for primitive long. fromJson fills a fresh
 * entity key by key and skips unknown names. toJson writes all nine keys in the order of options.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class CashBackTransactionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CashBackTransactionEntity>() {

  /**
   * Index order here must match the when branches in fromJson: 0 is amount and 8 is type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "amountEarn",
      "amountSpend", "dateOperation", "extraAmount", "id", "place", "state", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "amount")

  /**
   * Comes from the Moshi instance passed in, so that instance decides how dateOperation is
   * encoded.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "dateOperation")

  /**
   * Primitive long adapter, since id is a non-null Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): CashBackTransactionEntity {
    // Fields left unset keep their defaults: null for the nullable fields and 0 for id.
    var entity = CashBackTransactionEntity()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> entity.amount = nullableStringAdapter.fromJson(reader)
        1 -> entity.amountEarn = nullableStringAdapter.fromJson(reader)
        2 -> entity.amountSpend = nullableStringAdapter.fromJson(reader)
        3 -> entity.dateOperation = nullableLocalDateTimeAdapter.fromJson(reader)
        4 -> entity.extraAmount = nullableStringAdapter.fromJson(reader)
        // The check runs only when an id key is read; if the key is absent, no error is raised and
        // id stays 0.
        5 -> entity.id = longAdapter.fromJson(reader) ?: throw Util.missingProperty("id", "id", reader
            )
        6 -> entity.place = nullableStringAdapter.fromJson(reader)
        7 -> entity.state = nullableStringAdapter.fromJson(reader)
        8 -> entity.type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    return entity
  }

  override fun toJson(writer: JsonWriter, entity: CashBackTransactionEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, entity.amount)
    writer.name("amountEarn")
    nullableStringAdapter.toJson(writer, entity.amountEarn)
    writer.name("amountSpend")
    nullableStringAdapter.toJson(writer, entity.amountSpend)
    writer.name("dateOperation")
    nullableLocalDateTimeAdapter.toJson(writer, entity.dateOperation)
    writer.name("extraAmount")
    nullableStringAdapter.toJson(writer, entity.extraAmount)
    writer.name("id")
    // id is always written as a number, which is 0 when fromJson never set it.
    longAdapter.toJson(writer, entity.id)
    writer.name("place")
    nullableStringAdapter.toJson(writer, entity.place)
    writer.name("state")
    nullableStringAdapter.toJson(writer, entity.state)
    writer.name("type")
    nullableStringAdapter.toJson(writer, entity.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("CashBackTransactionEntity").append(')')
  }
}
