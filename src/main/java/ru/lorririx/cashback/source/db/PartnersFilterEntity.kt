/*
 * Filter item with an optional title and an id, mapped to JSON.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PartnersFilterEntity {
    var title: String? = null
    var id: String = ""
}
