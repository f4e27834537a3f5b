package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonClass
import kn.f_2

/**
 * Amounts are kept as strings, and id stays 0 when the JSON omits it.
 */
@JsonClass(generateAdapter = true)
class CashBackTransaction {
    var amount: String? = null
    var amountEarn: String? = null
    var amountSpend: String? = null
    var dateOperation: f_2? = null
    var extraAmount: String? = null
    var id: Long = 0
    var place: String? = null
    var state: String? = null
    var type: String? = null
}
