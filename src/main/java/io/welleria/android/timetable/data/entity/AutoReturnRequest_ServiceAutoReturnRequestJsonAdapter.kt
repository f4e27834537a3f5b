/*
 * Converts a service auto-return request between a JSON object and
 * AutoReturnRequest.ServiceAutoReturnRequest through Moshi, with one typed delegate adapter per
 * property type taken from the Moshi instance at construction. fromJson reads the four known keys
 * in any order and skips unknown ones. It rejects explicit nulls and records in a bit mask which
 * keys it saw. When all four appear it calls the primary constructor directly; otherwise it passes
 * the mask to a constructor found by reflection and cached in a volatile field. toJson writes all
 * four keys in a fixed order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AutoReturnRequest_ServiceAutoReturnRequestJsonAdapter(
    moshi: Moshi
): JsonAdapter<AutoReturnRequest.ServiceAutoReturnRequest>() {
    /**
     * selectName returns the index of a name in this list, so the order must stay in step with
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderItemBlankIds", "checkDocumentNumber", "orderItemId", "returnTarget")
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "orderItemBlankIds")
    /**
     * One String adapter serves both checkDocumentNumber and returnTarget.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "checkDocumentNumber")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderItemId")

    /**
     * Filled on first use by the mask path of fromJson; volatile so other threads see the stored
     * constructor, and threads that race each look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AutoReturnRequest.ServiceAutoReturnRequest>? = null

    override fun fromJson(reader: JsonReader): AutoReturnRequest.ServiceAutoReturnRequest {
        // One bit per property, cleared when it is read; -16 means all four were present
        var localMask = -1
        var orderItemBlankIds: List<Int>? = null
        var checkDocumentNumber: String? = null
        var orderItemId: Int? = 0
        var returnTarget: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderItemBlankIds = this.listOfIntAdapter.fromJson(reader)
                    if (orderItemBlankIds == null) {
                        // A key that is present with a JSON null value fails at once, with the
                        // reader's path in the message, rather than falling back to a default.
                        val e: JsonDataException = Util.unexpectedNull("orderItemBlankIds", "orderItemBlankIds", reader)
                        throw e
                    }
                    // Clears bit 0; the other branches clear bits 1, 2 and 3 the same way, so a
                    // repeated key clears the same bit again and its later value wins.
                    localMask = localMask and (1.inv())
                }
                1 -> {
                    checkDocumentNumber = this.stringAdapter.fromJson(reader)
                    if (checkDocumentNumber == null) {
                        val e: JsonDataException = Util.unexpectedNull("checkDocumentNumber", "checkDocumentNumber", reader)
                        throw e
                    }
                    localMask = localMask and (2.inv())
                }
                2 -> {
                    orderItemId = this.intAdapter.fromJson(reader)
                    if (orderItemId == null) {
                        val e: JsonDataException = Util.unexpectedNull("orderItemId", "orderItemId", reader)
                        throw e
                    }
                    localMask = localMask and (4.inv())
                }
                3 -> {
                    returnTarget = this.stringAdapter.fromJson(reader)
                    if (returnTarget == null) {
                        val e: JsonDataException = Util.unexpectedNull("returnTarget", "returnTarget", reader)
                        throw e
                    }
                    localMask = localMask and (8.inv())
                }
                -1 -> {
                    // Names not in options give -1, and both the name and its whole value, nested
                    // or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if returnTarget is absent, bits 0, 1 and 2 are cleared from -1, giving -8,
        // which is not -16, so the object is built through the reflective path below.
        if (localMask == -16) {
            @Suppress("UNCHECKED_CAST")
            return AutoReturnRequest.ServiceAutoReturnRequest(
                orderItemBlankIds!!,
                checkDocumentNumber!!,
                orderItemId!!,
                returnTarget!!
            )
        } else {
            // The parameter list matches the constructor Kotlin generates for default arguments:
            // the four properties, an int mask of the ones not supplied, and a marker argument
            // passed as null.
            val localConstructor = this.constructorRef ?: AutoReturnRequest.ServiceAutoReturnRequest::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                orderItemBlankIds,
                checkDocumentNumber,
                orderItemId,
                returnTarget,
                localMask,
                null
            ) as AutoReturnRequest.ServiceAutoReturnRequest
        }
    }

    /**
     * Nulls are refused here; callers that need them must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AutoReturnRequest.ServiceAutoReturnRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("orderItemBlankIds")
            this.listOfIntAdapter.toJson(writer, value.orderItemBlankIds)
            writer.name("checkDocumentNumber")
            this.stringAdapter.toJson(writer, value.checkDocumentNumber)
            writer.name("orderItemId")
            this.intAdapter.toJson(writer, value.orderItemId)
            writer.name("returnTarget")
            this.stringAdapter.toJson(writer, value.returnTarget)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter(").append("AutoReturnRequest.ServiceAutoReturnRequest").append(')')
        return sb.toString()
    }
}
