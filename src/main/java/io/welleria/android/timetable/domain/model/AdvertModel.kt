/*
 * Advert record serialisable with Moshi, where every field is nullable and defaults to null.
 */
package io.welleria.android.timetable.domain.model

import app.push.AdProvider
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertModel(
    val provider: AdProvider? = null,
    val action: String? = null,
    val company: String? = null,
    val title: String? = null,
    val body: String? = null,
    val image: String? = null,
    val logo: String? = null,
    val nativeAd: NativeAd? = null
) {
    companion object {
        /**
         * Shared all-null instance; since this is a data class, comparing with == against it
         * detects an advert with no fields set.
         */
        @JvmStatic
        val empty = AdvertModel()
    }
}
