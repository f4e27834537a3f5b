/*
 * Mutable holder for one cashback transaction read from JSON; amounts stay strings, and every
 * field defaults to null except id, which defaults to 0.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class CashBackTransaction {
    var amount: String? = null
    var amountEarn: String? = null
    var amountSpend: String? = null
    var dateOperation: LocalDateTime? = null
    var extraAmount: String? = null
    var id: Long = 0
    var place: String? = null
    var state: String? = null
    var type: String? = null
}
