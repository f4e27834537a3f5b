/*
 * Converts OrderInfo.OrderCustomer to and from a JSON object of eleven optional keys. As fromJson
 * reads each value, it clears that field's bit in mask0, so afterwards the mask shows which
 * constructor parameters came from JSON. When every key was present it calls the normal
 * constructor. Otherwise it calls Kotlin's defaults constructor through reflection and passes the
 * mask, so absent fields take their declared defaults. The reflected constructor is looked up once
 * and cached in constructorRef.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrderInfo_OrderCustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInfo.OrderCustomer>() {

    /**
     * A key's index in this list is its bit position in mask0: birthday is bit 0 (0x1) and
     * pfrExemption is bit 10 (0x400).
     */
    private val options = JsonReader.Options.of(
        "birthday", "citizenshipCode", "documentNumber", "documentType",
        "documentValidTill", "firstName", "lastName", "middleName", "orderCustomerId",
        "sex", "pfrExemption"
    )
    /**
     * This one nullable string adapter is shared by all nine string fields, not only birthday.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "birthday"
    )
    /**
     * javaObjectType asks for a boxed Integer, so orderCustomerId can be read and written as JSON
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "orderCustomerId"
    )
    private val nullablePfrExemptionAdapter: JsonAdapter<OrderInfo.OrderCustomer.PfrExemption?> =
        moshi.adapter(
            OrderInfo.OrderCustomer.PfrExemption::class.java,
            setOf(),
            "pfrExemption"
        )

    @Volatile
    private var constructorRef: Constructor<OrderInfo.OrderCustomer>? = null

    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(").append("OrderInfo.OrderCustomer")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): OrderInfo.OrderCustomer {
        var birthday: String? = null
        var citizenshipCode: String? = null
        var documentNumber: String? = null
        var documentType: String? = null
        var documentValidTill: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var middleName: String? = null
        var orderCustomerId: Int? = null
        var sex: String? = null
        var pfrExemption: OrderInfo.OrderCustomer.PfrExemption? = null
        // All 32 bits start set, meaning every parameter uses its default until its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the field gets null rather
                    // than its default.
                    birthday = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    citizenshipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    documentNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    documentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    documentValidTill = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    orderCustomerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    sex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    pfrExemption = nullablePfrExemptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped without touching mask0, so they never affect which
                    // constructor runs.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eleven bits turns -1 into -1 and not 0x7ff, which is 0xfffff800. Example:
        // if only birthday and firstName are read, mask0 becomes -1 and not 0x21, which is
        // 0xffffffde. The reflective path then runs and the other nine fields take their defaults.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderInfo.OrderCustomer(
                birthday, citizenshipCode, documentNumber, documentType,
                documentValidTill, firstName, lastName, middleName,
                orderCustomerId, sex, pfrExemption
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderInfo.OrderCustomer> = this.constructorRef
                ?: OrderInfo.OrderCustomer::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, OrderInfo.OrderCustomer.PfrExemption::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The parameter types mirror the primary constructor, followed by an int mask and a
            // marker argument passed as null. The lookup happens only on the first call that
            // misses a key.
            return localConstructor.newInstance(
                birthday, citizenshipCode, documentNumber, documentType,
                documentValidTill, firstName, lastName, middleName,
                orderCustomerId, sex, pfrExemption, mask0, null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: OrderInfo.OrderCustomer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null ones included, in the same order as options. Whether null
        // entries appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("citizenshipCode")
        nullableStringAdapter.toJson(writer, value_.citizenshipCode)
        writer.name("documentNumber")
        nullableStringAdapter.toJson(writer, value_.documentNumber)
        writer.name("documentType")
        nullableStringAdapter.toJson(writer, value_.documentType)
        writer.name("documentValidTill")
        nullableStringAdapter.toJson(writer, value_.documentValidTill)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("orderCustomerId")
        nullableIntAdapter.toJson(writer, value_.orderCustomerId)
        writer.name("sex")
        nullableStringAdapter.toJson(writer, value_.sex)
        writer.name("pfrExemption")
        nullablePfrExemptionAdapter.toJson(writer, value_.pfrExemption)
        writer.endObject()
    }
}
