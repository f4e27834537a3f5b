/*
 * Converts between JSON objects and Partner.Address values with Moshi, using thirteen keys that
 * all hold nullable Strings and share one adapter. fromJson records each recognised key in a
 * local, clears that key's bit in mask0 and skips unknown keys. When all thirteen keys were
 * present, it calls the Partner.Address constructor directly. Otherwise it passes the locals plus
 * the mask to Kotlin's default-argument constructor, which is looked up by reflection on first
 * need and kept in constructorRef. toJson writes the same thirteen keys in options order.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Partner_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Partner.Address>() {
    /**
     * Each name's index is both selectName's return value and the mask bit its case clears. Here
     * every key name matches its property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "region", "area", "city", "district",
        "street", "house", "houseIndex", "flat", "index", "building", "longitude", "latitude")

    /**
     * Serves all thirteen keys, and a JSON null comes back as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "country")

    @Volatile
    private var constructorRef: Constructor<Partner.Address>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Partner.Address" + ")"
    }

    /**
     * A repeated key overwrites the earlier value. An object with no known keys leaves mask0 at -1
     * and always takes the mask-constructor path.
     */
    override fun fromJson(reader: JsonReader): Partner.Address {
        // For example, with only city and street present, bits 3 and 5 are cleared, leaving
        // 0xffffffd7, which sends the call down the mask path.
        var mask0 = -1
        var country: String? = null
        var region: String? = null
        var area: String? = null
        var city: String? = null
        var district: String? = null
        var street: String? = null
        var house: String? = null
        var houseIndex: String? = null
        var flat: String? = null
        var index: String? = null
        var building: String? = null
        var longitude: String? = null
        var latitude: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the name is not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the constructor gets null for
                    // country rather than any default value.
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    area = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    district = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    house = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    houseIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    flat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    index = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    building = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    // Bit 12 is the highest bit used, belonging to latitude, the last of the
                    // thirteen keys.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with bits 0 through 12 cleared, meaning all thirteen keys were read, so
        // the direct constructor receives every value as parsed.
        if (mask0 == 0xffffe000.toInt()) {
            return Partner.Address(country, region, area, city, district, street, house, houseIndex,
                flat, index, building, longitude, latitude)
        } else {
            // Takes the constructor stored by an earlier call, if any, so the reflective lookup
            // normally runs once per adapter.
            @Suppress("UNCHECKED_CAST") var constructor: Constructor<Partner.Address>? =
                    this.constructorRef
            if (constructor == null) {
                    // Thirteen String parameters in property order, then the int mask and a Util.DEFAULT_CONSTRUCTOR_MARKER
                    // slot passed as null. This must track Partner.Address's properties exactly,
                    // or the lookup throws NoSuchMethodException.
                    constructor = Partner.Address::class.java.getDeclaredConstructor(
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)

                // Stored only after the lookup succeeds. Racing first calls each store an
                // equivalent Constructor, so the last write does not change results.
                this.constructorRef = constructor
            }
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            return constructor.newInstance(country, region, area, city, district, street, house,
                    houseIndex, flat, index, building, longitude, latitude, mask0, null)
        }
    }

    /**
     * A null Partner.Address is rejected instead of being written as JSON null. Otherwise every
     * property goes out under its own name, with null values handed to nullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, value: Partner.Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)

        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)

        writer.name("area")
        nullableStringAdapter.toJson(writer, value.area)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)

        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)

        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)

        writer.name("house")
        nullableStringAdapter.toJson(writer, value.house)

        writer.name("houseIndex")
        nullableStringAdapter.toJson(writer, value.houseIndex)

        writer.name("flat")
        nullableStringAdapter.toJson(writer, value.flat)

        writer.name("index")
        nullableStringAdapter.toJson(writer, value.index)

        writer.name("building")
        nullableStringAdapter.toJson(writer, value.building)

        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)

        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)

        // Closes the object after latitude, so the thirteen keys always appear in the same order
        // as options.
        writer.endObject()
    }
}
