/*
 * Holds one record of nullable string amounts, place, state and type, a nullable LocalDateTime and
 * a non-null Long id defaulting to 0.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class CashBackTransactionEntity {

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
