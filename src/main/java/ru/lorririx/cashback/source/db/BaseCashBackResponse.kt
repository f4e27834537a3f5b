package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

/**
 * Answer of the salt call: code 0 and the salt in message.
 */
@JsonClass(generateAdapter = true)
data class BaseCashBackResponse(
    val code: Int? = null,
    val message: String? = null
)
