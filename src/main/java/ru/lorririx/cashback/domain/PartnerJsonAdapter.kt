/*
 * Converts between JSON objects and Partner values with Moshi, using 24 keys that map onto
 * Partner's constructor parameters. fromJson walks the object once. It stores each recognised
 * key's value in a local and clears that key's bit in a 32-bit mask, and it skips unknown keys. If
 * every key was seen, it calls the Partner constructor directly. Otherwise it passes the locals
 * and the mask to Kotlin's default-argument constructor, which is found by reflection once and
 * cached in constructorRef. toJson writes the same 24 keys in options order, using value adapters
 * obtained from the Moshi instance when the adapter is constructed.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerJsonAdapter(moshi: Moshi) : JsonAdapter<Partner>() {
    /**
     * Each name's position here is both the index selectName returns and the mask0 bit its case
     * clears, so reordering, inserting or removing a name shifts every case below. Four keys
     * differ from their property names: push_radius feeds pushRadius, partnerDescription feeds
     * description, juridicalInformation feeds juridicalInfo, and units feeds offers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "phone", "currentBonus", "push_radius",
        "rating", "likes", "categoryId", "deliveryRootCategory", "categoryName", "booking", "liked",
        "location", "logo", "image", "link", "secondaryLink", "bonusReward", "partnerDescription",
        "juridicalInformation", "online", "spendBonusBan", "address", "units")

    /**
     * Used only for id, the one String key that fromJson refuses to accept as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * One adapter serves every nullable String key, not just title, and a JSON null comes back as
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The boxed java.lang.Boolean type lets booking and liked hold null instead of forcing false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(java.lang.Boolean::class.java, emptySet(), "booking")

    /**
     * Primitive int adapter shared by online and spendBonusBan, and fromJson rejects null for
     * both.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "online")

    private val nullableAddressAdapter: JsonAdapter<Partner.Address?> =
            moshi.adapter(Partner.Address::class.java, emptySet(), "address")

    /**
     * The parameterized List type makes Moshi pick the element adapter for Partner.Offer, and this
     * adapter reads and writes the units key.
     */
    private val listOfOfferAdapter: JsonAdapter<List<Partner.Offer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Partner.Offer::class.java),
                    emptySet(), "offers")

    @Volatile
    private var constructorRef: Constructor<Partner>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Partner" + ")"
    }

    /**
     * Each key read overwrites its local, so with a duplicated key the last value wins, and
     * clearing the same bit twice changes nothing.
     */
    override fun fromJson(reader: JsonReader): Partner {
        // All 32 bits start set, meaning every parameter is absent, and case n clears bit n. For
        // example, an object holding only id and title clears bits 0 and 1, leaving 0xfffffffc.
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var phone: String? = null
        var currentBonus: String? = null
        var pushRadius: String? = null
        var rating: String? = null
        var likes: String? = null
        var categoryId: String? = null
        var deliveryRootCategory: String? = null
        var categoryName: String? = null
        var booking: Boolean? = null
        var liked: Boolean? = null
        var location: String? = null
        var logo: String? = null
        var image: String? = null
        var link: String? = null
        var secondaryLink: String? = null
        var bonusReward: String? = null
        var partnerDescription: String? = null
        var juridicalInfo: String? = null
        // These start at 0 because the reflective newInstance call must pass a non-null value into
        // each primitive int slot, even when the key was absent.
        var online: Int? = 0
        var spendBonusBan: Int? = 0
        var address: Partner.Address? = null
        var offers: List<Partner.Offer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id may not be null: a JSON null throws via Util.unexpectedNull, which names both the
                    // property and the JSON key.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                    // Reached only after a non-null id is stored, so bit 0 being clear guarantees
                    // that id!! below cannot fail.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so Partner receives null here
                    // rather than any default of its own.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    currentBonus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pushRadius = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    rating = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    likes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    deliveryRootCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    booking = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    liked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    secondaryLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    bonusReward = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    partnerDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    juridicalInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    online = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("online", "online", reader)

                    // As with id, the bit is cleared only after a non-null Int is stored, which
                    // keeps online!! in the direct constructor call from failing.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    spendBonusBan = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spendBonusBan", "spendBonusBan", reader)

                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // The error names both the property offers and the JSON key units, because the
                    // two differ.
                    offers = listOfOfferAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offers", "units", reader)

                    mask0 = mask0 and 0xff7fffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xff000000 is -1 with bits 0 through 23 cleared, so it means all 24 keys were present.
        // In that case the direct constructor gets every parsed value, and each !! is covered by
        // its bit having been cleared.
        if (mask0 == 0xff000000.toInt()) {
            return Partner(id!!, title, phone, currentBonus, pushRadius, rating, likes, categoryId,
                deliveryRootCategory, categoryName, booking, liked, location, logo, image, link,
                secondaryLink, bonusReward, partnerDescription, juridicalInfo, online!!,
                spendBonusBan!!, address, offers!!)
        } else {
            // Reuses a constructor stored by an earlier call, so the reflective lookup normally
            // happens once per adapter instance.
            @Suppress("UNCHECKED_CAST") var constructor: Constructor<Partner>? = this.constructorRef
            if (constructor == null) {
                // This list must match Partner's properties in order and type, followed by the int
                // mask and a Util.DEFAULT_CONSTRUCTOR_MARKER slot. Adding or retyping a property without updating it makes
                // this lookup throw NoSuchMethodException.
                constructor = Partner::class.java.getDeclaredConstructor(java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, Integer.TYPE, Integer.TYPE, Partner.Address::class.java,
                    List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)

                // Caching happens only after getDeclaredConstructor succeeds, so a failed lookup
                // is retried on the next call instead of storing null.
                this.constructorRef = constructor
            }
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            return constructor.newInstance(id, title, phone, currentBonus, pushRadius, rating, likes,
                    categoryId, deliveryRootCategory, categoryName, booking, liked, location, logo,
                    image, link, secondaryLink, bonusReward, partnerDescription, juridicalInfo,
                    online, spendBonusBan, address, offers, mask0, null)
        }
    }

    /**
     * Writes one object with all 24 keys in options order, including those whose values are null.
     * A null Partner is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Partner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // No null check is needed here because id is read from the Partner value, and fromJson
        // only accepts a non-null id.
        stringAdapter.toJson(writer, value.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("currentBonus")
        nullableStringAdapter.toJson(writer, value.currentBonus)

        writer.name("push_radius")
        // The property pushRadius goes out under the JSON key push_radius, the same key fromJson
        // reads it from.
        nullableStringAdapter.toJson(writer, value.pushRadius)

        writer.name("rating")
        nullableStringAdapter.toJson(writer, value.rating)

        writer.name("likes")
        nullableStringAdapter.toJson(writer, value.likes)

        writer.name("categoryId")
        nullableStringAdapter.toJson(writer, value.categoryId)

        writer.name("deliveryRootCategory")
        nullableStringAdapter.toJson(writer, value.deliveryRootCategory)

        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value.categoryName)

        writer.name("booking")
        // booking and liked go through the nullable Boolean adapter, so a null value is handed on
        // as null rather than replaced with false.
        nullableBooleanAdapter.toJson(writer, value.booking)

        writer.name("liked")
        nullableBooleanAdapter.toJson(writer, value.liked)

        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)

        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)

        writer.name("secondaryLink")
        nullableStringAdapter.toJson(writer, value.secondaryLink)

        writer.name("bonusReward")
        nullableStringAdapter.toJson(writer, value.bonusReward)

        writer.name("partnerDescription")
        // The property description is written under the key partnerDescription, matching options
        // index 18.
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("juridicalInformation")
        // The property juridicalInfo is written under the key juridicalInformation, matching
        // options index 19.
        nullableStringAdapter.toJson(writer, value.juridicalInfo)

        writer.name("online")
        // online and spendBonusBan are primitive ints on the way out, so they always carry a
        // number.
        intAdapter.toJson(writer, value.online)

        writer.name("spendBonusBan")
        intAdapter.toJson(writer, value.spendBonusBan)

        writer.name("address")
        // Delegates the nested object to the Partner.Address adapter that Moshi returned at
        // construction.
        nullableAddressAdapter.toJson(writer, value.address)

        writer.name("units")
        // The offers list is written under the key units, the same key fromJson reads it from.
        listOfOfferAdapter.toJson(writer, value.offers)

        writer.endObject()
    }
}
