/*
 * Holds one partner offer; every property except partnerId has a default, and
 * PartnerOfferEntityJsonAdapter reads and writes it for Moshi.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerOfferEntity(
  val id: Long? = null,

  val partnerId: String?,

  val imageUrl: String? = null,

  val logo: String? = null,

  val title: String? = null,

  val description: String? = null,

  val siteUrl: String? = null,

  val code: String? = null,

  val display: Int = 0,
)
