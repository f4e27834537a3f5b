/*
 * Converts PartnerWithOffers to and from a JSON object with the keys partner and offers. Each
 * value goes through a nested adapter that is obtained from the Moshi instance at construction.
 * Reading collects both fields and skips unknown keys, then requires both to be present. Writing
 * emits both keys in a fixed order.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnerWithOffersJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PartnerWithOffers>() {

    /**
     * The order of the keys fixes the selectName results: 0 for partner and 1 for offers, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("partner", "offers")

    private val partnerEntityAdapter: JsonAdapter<PartnerEntity> = moshi.adapter(
            PartnerEntity::class.java, emptySet(),
            "partner"
    )

    /**
     * The adapter is built from a parameterized List type, so offers are decoded through the
     * PartnerOfferEntity adapter and not as a raw list.
     */
    private val listOfPartnerOfferEntityAdapter: JsonAdapter<List<PartnerOfferEntity>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, PartnerOfferEntity::class.java),
            emptySet(),
            "offers")

    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("PartnerWithOffers").append(')').toString()

    override fun fromJson(reader: JsonReader): PartnerWithOffers {
        reader.beginObject()
        var partner: PartnerEntity? = null
        var offers: List<PartnerOfferEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails at once and is not treated as absent.
                0 -> partner =
                        partnerEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner", "partner", reader)
                1 -> offers = listOfPartnerOfferEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offers", "offers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction fails with a
        // missing-property error that names it. If a key repeats, the last value wins.
        return PartnerWithOffers(partner
                ?: throw Util.missingProperty("partner", "partner", reader), offers
                ?: throw Util.missingProperty("offers", "offers", reader))
    }

    /**
     * Null input is rejected before anything is written, so the writer is never left with an open
     * object.
     */
    override fun toJson(writer: JsonWriter, value_: PartnerWithOffers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partner")
        partnerEntityAdapter.toJson(writer, value_.partner)
        writer.name("offers")
        listOfPartnerOfferEntityAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }
}
