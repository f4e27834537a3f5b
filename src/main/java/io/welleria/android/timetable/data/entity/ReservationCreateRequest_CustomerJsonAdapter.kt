/*
 * Reads and writes a ReservationCreateRequest.Customer as a JSON object with Moshi, resolving the
 * delegate adapters once in the constructor and reusing them on every call. fromJson walks the
 * keys through a fixed options table, keeps each value in a local and records in a bitmask which
 * properties were seen. If all eleven appeared, it calls the Customer constructor directly.
 * Otherwise it passes the bitmask to Kotlin's synthetic defaults constructor, found by reflection
 * once and cached in constructorRef, so absent properties take their declared defaults.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import io.welleria.android.timetable.data.entity.ReservationCreateRequest.Customer

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReservationCreateRequest_CustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Customer>() {
    /**
     * Positions in this list are the indexes selectName returns, so 0 is birthday and 10 is
     * pfrExemption; reordering names means renumbering the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday", "citizenshipCode",
        "documentNumber", "documentType", "documentValidTill", "firstName", "index",
        "lastName", "middleName", "sex", "pfrExemption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "birthday")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "documentType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "documentValidTill")

    /**
     * The nested object is read by whatever adapter Moshi supplies for PfrExemption, and a JSON
     * null is stored without any check.
     */
    private val nullablePfrExemptionAdapter: JsonAdapter<Customer.PfrExemption?> =
        moshi.adapter(Customer.PfrExemption::class.java, emptySet(), "pfrExemption")

    @Volatile
    private var constructorRef: Constructor<Customer>? = null

    override fun fromJson(reader: JsonReader): Customer {
        var birthday: String? = null
        var citizenshipCode: String? = null
        var documentNumber: String? = null
        // The 0 here is never passed on for an absent key: the mask bit stays set, and the
        // defaults constructor substitutes the declared default.
        var documentType: Int? = 0
        var documentValidTill: String? = null
        var firstName: String? = null
        var index: Int? = 0
        var lastName: String? = null
        var middleName: String? = null
        var sex: Int? = 0
        var pfrExemption: Customer.PfrExemption? = null
        // -1 has every bit set; each key clears its own bit (birthday is bit 0, worth 1, up to
        // pfrExemption at bit 10, worth 1024), so a bit still set marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                        "birthday", reader)
                    // An explicit JSON null on a non-null property throws instead of falling back
                    // to the default; only a missing key gets the default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    citizenshipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citizenshipCode",
                        "citizenshipCode", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    documentNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentNumber",
                        "documentNumber", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    documentType = intAdapter.fromJson(reader)
                    if (documentType == null) {
                        throw Util.unexpectedNull("documentType", "documentType", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    // An explicit null still clears bit 16, so null replaces any default Customer
                    // declares for documentValidTill.
                    documentValidTill = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    middleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleName",
                        "middleName", reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    sex = intAdapter.fromJson(reader)
                    if (sex == null) {
                        throw Util.unexpectedNull("sex", "sex", reader)
                    }
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    pfrExemption = nullablePfrExemptionAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
            }
        }
        reader.endObject()
        // Clearing the eleven low bits of -1 leaves -2048; any other value means a key was
        // missing. JSON with only birthday and firstName leaves -1 minus 1 minus 32, that is -34.
        if (mask0 == -2048) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Customer(
                birthday = birthday as String,
                citizenshipCode = citizenshipCode as String,
                documentNumber = documentNumber as String,
                documentType = documentType!!,
                documentValidTill = documentValidTill,
                firstName = firstName as String,
                index = index!!,
                lastName = lastName as String,
                middleName = middleName as String,
                sex = sex!!,
                pfrExemption = pfrExemption
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Customer> = this.constructorRef ?:
                Customer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Customer.PfrExemption::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow declaration order, then mask0 tells the constructor which
            // parameters to replace with defaults, and the trailing null fills the
            // DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                birthday,
                citizenshipCode,
                documentNumber,
                documentType,
                documentValidTill,
                firstName,
                index,
                lastName,
                middleName,
                sex,
                pfrExemption,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each property under the key it is read from. A null documentValidTill or pfrExemption
     * becomes JSON null, which the writer may drop with its name depending on serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value_: Customer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("citizenshipCode")
        stringAdapter.toJson(writer, value_.citizenshipCode)
        writer.name("documentNumber")
        stringAdapter.toJson(writer, value_.documentNumber)
        writer.name("documentType")
        intAdapter.toJson(writer, value_.documentType)
        writer.name("documentValidTill")
        nullableStringAdapter.toJson(writer, value_.documentValidTill)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.name("pfrExemption")
        nullablePfrExemptionAdapter.toJson(writer, value_.pfrExemption)
        writer.endObject()
    }

    /**
     * 55 is the exact result length: 21 characters of prefix, 33 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ReservationCreateRequest.Customer").append(')')
    }
}
