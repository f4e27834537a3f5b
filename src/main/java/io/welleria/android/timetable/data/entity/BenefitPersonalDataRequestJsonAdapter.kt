/*
 * Converts BenefitPersonalDataRequest to and from a JSON object with ten members. Parsing fills
 * one local per member and rejects an explicit null for any member except docType. It builds the
 * request only after the object is closed, and fails on the first required member that never
 * appeared. Values go through three adapters from the Moshi instance: one for LocalDateTime, one
 * for non-null Strings and one for nullable Strings. Writing passes all ten properties to the
 * writer in declaration order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDateTime

class BenefitPersonalDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BenefitPersonalDataRequest>() {
    /**
     * Position in this list is the index selectName returns and picks the when branch that handles
     * it. Names not in the list come back as -1 and are skipped along with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday",
            "firstName",
            "lastName",
            "middleName",
            "docType",
            "docSerial",
            "docNum",
            "email",
            "passengerType",
            "snilsNumber")

    /**
     * The JSON form of birthday is whatever the LocalDateTime adapter supplied by this Moshi
     * instance reads and writes.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "birthday")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Kept separate from stringAdapter so that a JSON null for docType is accepted and stored
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "docType")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BenefitPersonalDataRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): BenefitPersonalDataRequest {
        // Each local stays null until its member is read. For every field except docType, a
        // present null throws, so null after the loop means the member was absent.
        var birthday: LocalDateTime? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var docType: String? = null
        var docSerial: String? = null
        var docNum: String? = null
        var email: String? = null
        var passengerType: String? = null
        var snilsNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull, naming the field and the
                    // reader's path, before the rest of the object is read. A repeated member
                    // overwrites the earlier value.
                    birthday = localDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("birthday", "birthday", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    middleName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("middleName", "middleName", reader)
                }
                4 -> {
                    // An absent docType and an explicit null both leave it null, so the two cases
                    // cannot be told apart after parsing.
                    docType = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    docSerial = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("docSerial", "docSerial", reader)
                }
                6 -> {
                    docNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("docNum", "docNum", reader)
                }
                7 -> {
                    email = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                }
                8 -> {
                    passengerType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("passengerType", "passengerType", reader)
                }
                9 -> {
                    snilsNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("snilsNumber", "snilsNumber", reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // Required members are checked in constructor-argument order, so if both firstName and
        // email are missing, the missingProperty error names firstName.
        return BenefitPersonalDataRequest(birthday = birthday ?: throw Util.missingProperty("birthday",
                "birthday", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                middleName = middleName ?: throw Util.missingProperty("middleName", "middleName", reader),
                docType = docType,
                docSerial = docSerial ?: throw Util.missingProperty("docSerial", "docSerial", reader),
                docNum = docNum ?: throw Util.missingProperty("docNum", "docNum", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                passengerType = passengerType ?: throw Util.missingProperty("passengerType",
                        "passengerType", reader),
                snilsNumber = snilsNumber ?: throw Util.missingProperty("snilsNumber", "snilsNumber",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value_: BenefitPersonalDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday")
        localDateTimeAdapter.toJson(writer, value_.birthday)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("docType")
        // A null docType goes to the nullable adapter, and whether the name then appears with a
        // null value or is dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.docType)
        writer.name("docSerial")
        stringAdapter.toJson(writer, value_.docSerial)
        writer.name("docNum")
        stringAdapter.toJson(writer, value_.docNum)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("passengerType")
        stringAdapter.toJson(writer, value_.passengerType)
        writer.name("snilsNumber")
        stringAdapter.toJson(writer, value_.snilsNumber)
        writer.endObject()
    }
}
