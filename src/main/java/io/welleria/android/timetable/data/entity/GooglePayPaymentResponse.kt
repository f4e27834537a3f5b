/*
 * Holds the optional needRedirect flag, which defaults to null.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePayPaymentResponse(
        var needRedirect: Boolean? = null
)
