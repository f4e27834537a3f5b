/*
 * Request body pairing a ticket id with how it was activated, QR or NFC.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivationStatusRequest(val ticketId: Long, val activationType: ActivationType) {
    enum class ActivationType {
        QR,
        NFC
    }
}
