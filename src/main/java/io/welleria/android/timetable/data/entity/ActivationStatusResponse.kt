/*
 * Response with two optional string fields; showAds is text, not a boolean.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivationStatusResponse(val activatedBy: String?, val showAds: String?)
