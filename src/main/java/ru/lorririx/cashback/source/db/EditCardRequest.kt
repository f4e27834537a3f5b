/*
 * Holds the six required strings for editing a card, handled by EditCardRequestJsonAdapter.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditCardRequest(
    val birthDate: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val phone: String
)
