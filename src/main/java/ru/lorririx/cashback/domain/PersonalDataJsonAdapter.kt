/*
 * Reads and writes PersonalData as a JSON object whose five keys match its property names. All
 * five properties are required non-null strings without defaults. fromJson therefore reads them in
 * one pass, skipping unknown keys, and then calls the constructor directly with no mask or
 * reflection. toJson writes the five keys in declaration order through one shared String adapter.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PersonalData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastName", "firstName",
      "midName", "docValue", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastName")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PersonalData").append(')')
  }

  /**
   * Locals start null to mean "not seen". A key given as JSON null fails at once with
   * unexpectedNull, while a key never given fails with missingProperty once the object ends.
   */
  override fun fromJson(reader: JsonReader): PersonalData {
    var lastName: String? = null
    var firstName: String? = null
    var midName: String? = null
    var docValue: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> midName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midName",
            "midName", reader)
        3 -> docValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docValue",
            "docValue", reader)
        4 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with its name, so extra fields in the input never cause an
          // error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing the error names lastName
    // first, then firstName, and so on.
    return PersonalData(
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        midName = midName ?: throw Util.missingProperty("midName", "midName", reader),
        docValue = docValue ?: throw Util.missingProperty("docValue", "docValue", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("midName")
    stringAdapter.toJson(writer, value_.midName)
    writer.name("docValue")
    stringAdapter.toJson(writer, value_.docValue)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
