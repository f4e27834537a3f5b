/*
 * Holds snils and birthDate strings, both empty by default, for Moshi JSON.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpressGetBenefitsRequest(
    var snils: String = "",
    var birthDate: String = "")
