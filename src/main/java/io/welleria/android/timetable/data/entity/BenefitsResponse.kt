/*
 * Holds one benefit entry for Moshi's generated adapter; every property has a default, so any
 * missing JSON field falls back to it, and the class is Serializable.
 */
package io.welleria.android.timetable.data.entity

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitsResponse(
    var exemptionId: String? = null,
    var expressCode: Long = 0,
    var escortAvailable: Boolean? = false,
    var name: String? = null,
    var fullName: String? = null,
    var validFromDateUtc: String? = null,
    var validToDateUtc: String? = null,
    var isSelected: Boolean = false
): Serializable
