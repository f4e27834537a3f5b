/*
 * Pairs a time string with a train category id, both required.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationTimeEntity(
    var time: String,
    var trainCategoryId: Long
)
