/*
 * Holds one partner's data as mutable fields filled by Moshi's generated adapter. Most fields are
 * nullable strings, and the address is a nested CashBackAddressEntity.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PartnerEntity {
    var bonusReward: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var deliveryRootCategory: String? = null
    var location: String? = null
    var pushRadius: String? = null
    /**
     * spendBonusBan and online are non-null Ints that start at 0, unlike the nullable fields
     * around them.
     */
    var spendBonusBan: Int = 0
    var juridicalInfo: String? = null
    var booking: Boolean? = null
    var currentBonus: String? = null
    var liked: Boolean? = null
    var description: String? = null
    var rating: String? = null
    var likes: String? = null
    var phone: String? = null
    var title: String? = null
    var link: String? = null
    var secondaryLink: String? = null
    var image: String? = null
    var logo: String? = null
    var online: Int = 0
    var address: CashBackAddressEntity? = null
    /**
     * id is the only non-null String field and starts as an empty string.
     */
    var id: String = ""
}
