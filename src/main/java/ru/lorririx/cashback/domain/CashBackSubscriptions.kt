/*
 * Holds seven on/off subscription flags; each is false when the JSON leaves it out.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashBackSubscriptions(
    val pushAction: Boolean = false,
    val pushNewPartners: Boolean = false,
    val pushPersonalAction: Boolean = false,
    val operation: Boolean = false,
    val emailAction: Boolean = false,
    val news: Boolean = false,
    val information: Boolean = false
)
