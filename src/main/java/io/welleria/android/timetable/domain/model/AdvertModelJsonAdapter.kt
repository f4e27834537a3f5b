/*
 * Moshi adapter for AdvertModel. Reading matches each key to an index in options, stores the
 * value, and clears that index's bit in a mask. When all eight fields were seen, it calls the
 * primary constructor. Otherwise it calls Kotlin's default-argument constructor with the mask, so
 * absent fields take their declared defaults. That constructor is found by reflection once and
 * then cached. Writing emits all eight names in a fixed order.
 */
package io.welleria.android.timetable.domain.model

import app.push.AdProvider
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvertModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertModel>() {
    /**
     * The order here fixes the indexes selectName returns, from provider at 0 through nativeAd at
     * 7, and so the when branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "action", "company",
        "title", "body", "image", "logo", "nativeAd")

    private val nullableAdProviderAdapter: JsonAdapter<AdProvider?> =
        moshi.adapter<AdProvider?>(AdProvider::class.java, emptySet(), "provider")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "action")

    private val nullableNativeAdAdapter: JsonAdapter<NativeAd?> = moshi.adapter<NativeAd?>(NativeAd::class.java,
        emptySet(), "nativeAd")

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(AdvertModel)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AdvertModel").append(')') }

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing may
     * each look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<AdvertModel>? = null

    override fun fromJson(reader: JsonReader): AdvertModel {
        // All bits start set; bit i is cleared once field i has been read, even if its value was
        // null.
        var mask0: Int = -1
        reader.beginObject()
        var provider: AdProvider? = null
        var action: String? = null
        var company: String? = null
        var title: String? = null
        var body: String? = null
        var image: String? = null
        var logo: String? = null
        var nativeAd: NativeAd? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    provider = nullableAdProviderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    nativeAd = nullableNativeAdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The low eight bits all cleared means every field was present. Example: JSON with only
        // title clears bit 3, leaving 0xfffffff7, so the default-argument path runs and the other
        // seven fields take their defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            AdvertModel(provider, action, company, title, body, image, logo, nativeAd)
        } else {
            val localConstructor: Constructor<AdvertModel>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the eight values, the int mask, and a
                // DefaultConstructorMarker, which is passed as null; a set mask bit tells it to
                // use that parameter's default.
                AdvertModel::class.java.getDeclaredConstructor(AdProvider::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, NativeAd::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                    this.constructorRef = it}
            } else {
                localConstructor
            }.newInstance(provider, action, company, title, body, image, logo, nativeAd, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdvertModel?) {
        // Null values are rejected here; callers wanting null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("provider")
        nullableAdProviderAdapter.toJson(writer, value.provider)

        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)

        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)

        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)

        writer.name("nativeAd")
        nullableNativeAdAdapter.toJson(writer, value.nativeAd)
        writer.endObject()
    }
}
