/*
 * Pairs an optional departure and destination LocalStation with a required SearchTag, and asks
 * Moshi to generate its JSON adapter.
 */
package io.welleria.android.timetable.domain.model

import io.welleria.android.timetable.data.source.local.constants.SearchTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchStationsResult(
        val depStation: LocalStation?,
        val destStation: LocalStation?,
        val searchTag: SearchTag
)
