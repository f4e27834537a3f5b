/*
 * Reads and writes UserInfo as a JSON object with nine optional keys, any of which may be null.
 * While reading, a bitmask records which keys appeared. If all nine were present, the public
 * constructor is called directly. Otherwise the Kotlin default-arguments constructor is called by
 * reflection with the mask, so that absent properties take their declared defaults. That
 * constructor is looked up once and cached in a volatile field shared by later calls. Writing
 * always passes all nine keys to the writer in declaration order.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
    /**
     * Positions match the bit numbers used in fromJson: id is index 0 and bit 0, and birthDate is
     * index 8 and bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cardNum", "phone", "password", "email",
        "firstName", "lastName", "middleName", "birthDate")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    /**
     * This one nullable string adapter serves all eight string properties, both when reading and
     * when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardNum")

    /**
     * Volatile so a constructor cached by one thread is visible to the others; a race between
     * threads only repeats the lookup, which yields an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("UserInfo").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        var id: Long? = null
        var cardNum: String? = null
        var phone: String? = null
        var password: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var birthDate: String? = null
        // Each property read clears its bit; bits still set mark properties that take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe. An explicit JSON null still clears
                    // the bit, so a null value counts as present and suppresses the default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    cardNum = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    birthDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means bits 0 through 8 are all clear, that is, all nine keys were read. If
        // only id and phone appear, the mask is 0xfffffffa and the reflective branch runs.
        return if (mask == 0xfffffe00.toInt()) {
            UserInfo(
                id = id,
                cardNum = cardNum,
                phone = phone,
                password = password,
                email = email,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                birthDate = birthDate
            )
        } else {
            // The parameter list is the nine property types, then an int mask, then the marker
            // type that Kotlin appends to default-argument constructors.
            val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
            UserInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with their defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                cardNum,
                phone,
                password,
                email,
                firstName,
                lastName,
                middleName,
                birthDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, info: UserInfo?) {
        // A null value is rejected instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether nulls reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, info.id)
        writer.name("cardNum")
        nullableStringAdapter.toJson(writer, info.cardNum)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, info.phone)
        writer.name("password")
        nullableStringAdapter.toJson(writer, info.password)
        writer.name("email")
        nullableStringAdapter.toJson(writer, info.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, info.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, info.lastName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, info.middleName)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, info.birthDate)
        writer.endObject()
    }
}
