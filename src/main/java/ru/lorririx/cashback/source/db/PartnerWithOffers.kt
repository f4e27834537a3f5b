/*
 * Pairs one partner with its list of offers for JSON mapping.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerWithOffers(
    val partner: PartnerEntity,
    val offers: List<PartnerOfferEntity>
)
