/*
 * Holds a filter's id, optional title and selection flag, defaulting to unselected.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PartnersFilter(
    var id: String,
    var title: String?,
    var isSelected: Boolean = false
)
