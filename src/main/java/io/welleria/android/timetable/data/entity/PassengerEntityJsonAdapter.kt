/*
 * Converts `PassengerEntity` to and from JSON objects with twelve keys. It uses three per-type
 * adapters obtained from `Moshi`: one nullable String adapter shared by the ten text fields, and
 * one each for Long, Boolean and Int. `fromJson` collects values into locals, then builds the
 * entity with its no-argument constructor and mutable properties. A field whose key never appeared
 * keeps whatever value that constructor gave it. `toJson` writes every property back in a fixed
 * key order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] для класса [PassengerEntity].
 */
class PassengerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PassengerEntity>() {
  /**
   * `selectName` returns a name's position in this list, and the `when` branches in `fromJson`
   * rely on those positions, 0 for "birthday" through 11 for "snils". Inserting or reordering a
   * name means renumbering the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birthday", "citizenshipCode",
      "docType", "docValue", "documentValidTill", "firstName", "id", "isChildType", "lastName",
      "midName", "sex", "snils")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "birthday")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isChildType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sex")

  override fun toString(): String {
    return StringBuilder(37)
        .append("GeneratedJsonAdapter(")
        .append("PassengerEntity")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): PassengerEntity {
    reader.beginObject()
    var birthday: String? = null
    var citizenshipCode: String? = null
    var docType: String? = null
    var docValue: String? = null
    var documentValidTill: String? = null
    var firstName: String? = null
    var id: Long? = null
    var isChildType: Boolean? = null
    var lastName: String? = null
    var midName: String? = null
    var sex: Int? = null
    var snils: String? = null
    // The Set flags separate a key sent as JSON null from a key that is absent. Only the first
    // case overwrites the entity's default.
    var birthdaySet = false
    var citizenshipCodeSet = false
    var docTypeSet = false
    var docValueSet = false
    var documentValidTillSet = false
    var firstNameSet = false
    var lastNameSet = false
    var midNameSet = false
    var snilsSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          birthday = nullableStringAdapter.fromJson(reader)
          birthdaySet = true
        }
        1 -> {
          citizenshipCode = nullableStringAdapter.fromJson(reader)
          citizenshipCodeSet = true
        }
        2 -> {
          docType = nullableStringAdapter.fromJson(reader)
          docTypeSet = true
        }
        3 -> {
          docValue = nullableStringAdapter.fromJson(reader)
          docValueSet = true
        }
        4 -> {
          documentValidTill = nullableStringAdapter.fromJson(reader)
          documentValidTillSet = true
        }
        5 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          firstNameSet = true
        }
        6 -> {
          // A JSON null for `id` fails at once through `unexpectedNull`, while a missing `id` is
          // not an error. After the loop, a null `id` therefore always means the key was absent.
          id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        // `isChildType` and `sex` follow the same rule as `id`: JSON null throws, and an absent
        // key leaves the local null.
        7 -> isChildType = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isChildType",
            "isChildType", reader)
        8 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          lastNameSet = true
        }
        9 -> {
          midName = nullableStringAdapter.fromJson(reader)
          midNameSet = true
        }
        10 -> sex = intAdapter.fromJson(reader) ?: throw unexpectedNull("sex", "sex", reader)
        11 -> {
          snils = nullableStringAdapter.fromJson(reader)
          snilsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for `{"firstName":null,"sex":2}`, `firstName` is set to null and `sex` to 2. Every
    // other property keeps the value given by `PassengerEntity()`.
    return PassengerEntity().apply { 
      if (birthdaySet) {
        this.birthday = birthday
      }
      if (citizenshipCodeSet) {
        this.citizenshipCode = citizenshipCode
      }
      if (docTypeSet) {
        this.docType = docType
      }
      if (docValueSet) {
        this.docValue = docValue
      }
      if (documentValidTillSet) {
        this.documentValidTill = documentValidTill
      }
      if (firstNameSet) {
        this.firstName = firstName
      }
      // The elvis keeps the constructor's value when the key was absent. A null here cannot come
      // from JSON input because null values already threw.
      this.id = id ?: this.id
      this.isChildType = isChildType ?: this.isChildType
      if (lastNameSet) {
        this.lastName = lastName
      }
      if (midNameSet) {
        this.midName = midName
      }
      this.sex = sex ?: this.sex
      if (snilsSet) {
        this.snils = snils
      }
    }
  }

  /**
   * A null entity throws instead of writing JSON null, so callers needing null support must wrap
   * the adapter with `nullSafe()`. Every one of the twelve names is emitted. Null string
   * properties are passed to the nullable adapter, and the writer's null settings decide how they
   * appear.
   */
  override fun toJson(writer: JsonWriter, value_: PassengerEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("citizenshipCode")
    nullableStringAdapter.toJson(writer, value_.citizenshipCode)
    writer.name("docType")
    nullableStringAdapter.toJson(writer, value_.docType)
    writer.name("docValue")
    nullableStringAdapter.toJson(writer, value_.docValue)
    writer.name("documentValidTill")
    nullableStringAdapter.toJson(writer, value_.documentValidTill)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("isChildType")
    booleanAdapter.toJson(writer, value_.isChildType)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("midName")
    nullableStringAdapter.toJson(writer, value_.midName)
    writer.name("sex")
    intAdapter.toJson(writer, value_.sex)
    writer.name("snils")
    nullableStringAdapter.toJson(writer, value_.snils)
    writer.endObject()
  }
}
