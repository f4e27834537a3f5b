/*
 * Models a cashback partner as Moshi reads it from JSON, with nested Address and Offer types, each
 * served by a generated adapter. Only id is required. Every other property has a default, so a key
 * absent from the JSON leaves null, 0 or an empty offer list. The @Json names map the JSON keys
 * onto differently named Kotlin properties.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A cashback partner as the backend's bms/addresses call returns it, with its address and offers.
 */
@JsonClass(generateAdapter = true)
data class Partner(
    val id: String,
    val title: String? = null,
    val phone: String? = null,
    val currentBonus: String? = null,
    @Json(name = "push_radius") val pushRadius: String? = null,
    val rating: String? = null,
    val likes: String? = null,
    val categoryId: String? = null,
    val deliveryRootCategory: String? = null,
    val categoryName: String? = null,
    val booking: Boolean? = null,
    val liked: Boolean? = null,
    val location: String? = null,
    val logo: String? = null,
    val image: String? = null,
    val link: String? = null,
    val secondaryLink: String? = null,
    val bonusReward: String? = null,
    @Json(name = "partnerDescription") val description: String? = null,
    @Json(name = "juridicalInformation") val juridicalInfo: String? = null,
    val online: Int = 0,
    val spendBonusBan: Int = 0,
    val address: Address? = null,
    @Json(name = "units") val offers: List<Offer> = emptyList()
) {

    /**
     * Every part of the address is a nullable string, including longitude and latitude, so
     * coordinates need parsing and a null check before use.
     */
    @JsonClass(generateAdapter = true)
    data class Address(
        val country: String? = null,
        val region: String? = null,
        val area: String? = null,
        val city: String? = null,
        val district: String? = null,
        val street: String? = null,
        val house: String? = null,
        val houseIndex: String? = null,
        val flat: String? = null,
        val index: String? = null,
        val building: String? = null,
        val longitude: String? = null,
        val latitude: String? = null
    )

    /**
     * display falls back to 0 when the JSON has no such key.
     */
    @JsonClass(generateAdapter = true)
    data class Offer(
        @Json(name = "actionImage") val imageUrl: String? = null,
        val logo: String? = null,
        val title: String? = null,
        val description: String? = null,
        val siteUrl: String? = null,
        val code: String? = null,
        val display: Int = 0
    )
}
