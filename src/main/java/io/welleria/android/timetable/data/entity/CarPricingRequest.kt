/*
 * Holds four required, non-null strings for a pricing request; Moshi generates its JSON adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarPricingRequest(
    val destinationCode: String,
    val originCode: String,
    val departureDate: String,
    val trainNumber: String
)
