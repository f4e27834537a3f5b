/*
 * Mutable holder whose fields start at zero or empty, so instances need no arguments.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SamsungPayInfo {
    var orderId: Long = 0
    var price = 0.0
    var serviceName = ""
    var serviceId = ""
    var debugApiKey = ""
}
