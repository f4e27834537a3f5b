/*
 * Mutable holder for one station's attributes, with every property given a default so an empty
 * instance can be created before fields are set; the annotation asks Moshi to generate its
 * adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocalStationEntity {
    var id: Long = 0
    var expressId: Long = 0
    var name: String = ""
    var directionName:String = ""
    var aliasId: List<Int> = emptyList()
    /**
     * These three flags are nullable, unlike the other flags, though they start as false.
     */
    var isArtificial: Boolean? = false
    var hasSchedules: Boolean? = false
    var qrActive: Boolean? = false
    var isPassengerStation: Boolean = false
    var hasExit: Boolean = false
    var hasWicket: Boolean = false
    var hasWicketAutoActivate: Boolean = false
    var hasWicketNFC: Boolean = false
    var hasValidator: Boolean = false
    var hasAvailableTicketTo: Boolean = false
    var hasWicketExemptions: Boolean = false
}
