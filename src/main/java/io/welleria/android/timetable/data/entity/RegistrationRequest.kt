/*
 * Holds app, device and consent values for a registration request; sourceType is "android" unless
 * the caller passes another value.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(
    var appVersion: String,
    var model: String,
    var pushToken: String,
    var agreement: Boolean,
    var personalData: Boolean,
    var privacyPolicy: Boolean,
    val deviceId: String,
    val sourceType: String = "android"
)
