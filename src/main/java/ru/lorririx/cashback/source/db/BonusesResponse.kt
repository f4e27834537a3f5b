package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

/**
 * Card balance: balance and amount as the server formats them, with the call's code and message.
 */
@JsonClass(generateAdapter = true)
data class BonusesResponse(
    val balance: String? = null,
    val amount: String? = null,
    val code: Int? = null,
    val message: String? = null
)
