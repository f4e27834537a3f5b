package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

/**
 * Answer of the registration and SMS-code calls: code 0 means success.
 */
@JsonClass(generateAdapter = true)
data class BaseBonusesResponse(
    val code: Int? = null,
    val message: String? = null
)
