/*
 * Log entry for the server with required message and severity text and an optional order id.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerLog(
    val message: String,
    val severity: String,
    val orderId: Long? = null
) {
    companion object {
        const val SEVERITY_INFO = "INFO"
        const val SEVERITY_ERROR = "ERROR"
    }
}
