/*
 * Holds a campaign reply whose single data text may be absent.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeptemberCampaignResponse(
    var data: String? = null
)
