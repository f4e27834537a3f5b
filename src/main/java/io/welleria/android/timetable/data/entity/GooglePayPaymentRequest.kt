/*
 * Wraps a single payment token string for Moshi JSON conversion.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePayPaymentRequest(val token: String) {

}
