package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

/**
 * Body of the cashback calls that name the card holder by phone (null before registration).
 */
@JsonClass(generateAdapter = true)
data class BaseBonusesRequest(
    val phone: String?
)
