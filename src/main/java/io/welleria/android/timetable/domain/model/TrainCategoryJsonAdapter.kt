/*
 * Converts TrainCategory to and from a JSON object through Moshi, using per-type adapters taken
 * from the Moshi instance. fromJson accepts the six keys in any order. id and isSelected must be
 * present and non-null, while uiName, latinName and localUpdatedAt may be missing or null. Only
 * comfortOptions has a default, so whether it is present decides between the direct constructor
 * and a reflective call to the synthetic defaults constructor, which is cached in constructorRef
 * after the first lookup.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Constructor

class TrainCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<TrainCategory>() {
    /**
     * The when in fromJson matches these indices in this order, from id at 0 to isSelected at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uiName", "latinName",
            "comfortOptions", "localUpdatedAt", "isSelected")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Used for both uiName and latinName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uiName")

    /**
     * This list adapter is non-nullable: a JSON null for comfortOptions throws instead of falling
     * back to the empty-list default.
     */
    private val listOfComfortOptionAdapter: JsonAdapter<List<ComfortOption>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ComfortOption::class.java),
                    emptySet(), "comfortOptions")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "localUpdatedAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    /**
     * Filled by the first input that lacks comfortOptions and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<TrainCategory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TrainCategory)"

    override fun fromJson(reader: JsonReader): TrainCategory {
        var id: Long? = null
        var uiName: String? = null
        var latinName: String? = null
        var comfortOptions: List<ComfortOption>? = null
        var localUpdatedAt: LocalDateTime? = null
        var isSelected: Boolean? = null
        // Only bit 3 (0x08, comfortOptions) is ever cleared, so mask0 ends as either -1 or -9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id is a primitive long, so a JSON null throws here; an absent key is caught
                    // after the loop by unexpectedNull.
                    id = longAdapter.fromJson(reader) ?: throw Util.missingProperty("id", "id", reader)
                }
                1 -> uiName = nullableStringAdapter.fromJson(reader)
                2 -> latinName = nullableStringAdapter.fromJson(reader)
                3 -> {
                    comfortOptions = listOfComfortOptionAdapter.fromJson(reader) ?: throw Util.missingProperty("comfortOptions", "comfortOptions", reader)
                    // Non-Null Collection --> Strip constructor mask bit 3
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    localUpdatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                }

                5 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("isSelected", "isSelected", reader)
                }
            }
        }
        reader.endObject()

        // Example: {"id":1,"isSelected":true} leaves mask0 at -1, so the reflective branch runs
        // and the set bit 3 makes the constructor use emptyList() for comfortOptions. Adding
        // "comfortOptions":[] gives -9 and the direct call.
        return if (mask0 == -9) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TrainCategory(
                    id = id ?: throw Util.unexpectedNull("id", "id", reader),
                    uiName = uiName,
                    latinName = latinName,
                    comfortOptions = comfortOptions as List<ComfortOption>,
                    localUpdatedAt = localUpdatedAt,
                    isSelected = isSelected ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)

            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrainCategory> =
                    this.constructorRef ?: TrainCategory::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            LocalDateTime::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // id and isSelected are checked here as well, so a missing required key fails the same
            // way on both branches; mask0 and null fill the mask and marker parameters.
            localConstructor.newInstance(
                    id ?: throw Util.unexpectedNull("id", "id", reader),
                    uiName,
                    latinName,
                    comfortOptions,
                    localUpdatedAt,
                    isSelected ?: throw Util.unexpectedNull("isSelected", "isSelected", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrainCategory?) {
        // Null is rejected, so every call that returns has written an object with all six keys.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uiName")
        nullableStringAdapter.toJson(writer, value_.uiName)
        writer.name("latinName")
        nullableStringAdapter.toJson(writer, value_.latinName)
        writer.name("comfortOptions")
        // comfortOptions is always written, even when it holds the default empty list, so reading
        // this output back takes the direct-constructor branch.
        listOfComfortOptionAdapter.toJson(writer, value_.comfortOptions)
        writer.name("localUpdatedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.localUpdatedAt)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()

    }
}
