/*
 * Phone number and code pair, sent as a JSON request.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SmsCodeRequest (
    val phone: String,
    var code: String
)
