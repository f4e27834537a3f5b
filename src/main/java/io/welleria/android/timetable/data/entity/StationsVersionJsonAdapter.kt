/*
 * Converts StationsVersion objects to and from JSON objects keyed "version" and "destination",
 * handing each value to a Moshi adapter fetched once in the constructor. Reading matches keys by
 * their index in the options table, skips unknown keys, and clears a bit in a mask for each
 * property it sees. If both were seen, the primary constructor is called directly. Otherwise a
 * defaults constructor is looked up by reflection, cached, and given the mask so absent properties
 * take their declared defaults. Writing always emits both keys in the same order.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * @property intAdapter used to convert the [StationsVersion.version] attribute.
 * @property nullableStringAdapter used to convert the nullable [StationsVersion.destination] attribute.
 */
class StationsVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationsVersion>() {

    /**
     * The index of each name here is the branch number used in fromJson, so reordering these names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "destination"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "version"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "destination"
    )

    /**
     * Caches the reflective constructor lookup; volatile so a value stored by one thread is seen
     * by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StationsVersion>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StationsVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): StationsVersion {
        // Starts non-null because the reflective constructor takes a primitive int; when the key
        // is absent its mask bit stays set and the declared default is used instead of this
        // placeholder.
        var version: Int? = 0
        var destination: String? = null
        // A bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws, while a null destination is accepted as-is.
                    version = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    destination = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, so only both keys present reach this branch;
        // with only "version" present the mask is -2 and reading falls through to the reflective
        // path.
        if (mask0 == -4) {
            return StationsVersion(
                version = version as Int,
                destination = destination
            )
        }
        // Some properties are missing: go through the synthetic defaults constructor.
        val localConstructor: Constructor<StationsVersion> = this.constructorRef
            ?: StationsVersion::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which defaults to apply, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(version, destination, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: StationsVersion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value.destination)
        writer.endObject()
    }
}
