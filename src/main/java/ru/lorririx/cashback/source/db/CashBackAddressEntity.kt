/*
 * Holds an address of thirteen nullable String parts, coordinates included, all null by default;
 * @JsonClass marks it for a Moshi adapter.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CashBackAddressEntity {

    var area: String? = null

    var building: String? = null

    var city: String? = null

    var country: String? = null

    var district: String? = null

    var flat: String? = null

    var house: String? = null

    var houseIndex: String? = null

    var index: String? = null

    var latitude: String? = null

    var longitude: String? = null

    var region: String? = null

    var street: String? = null

}
