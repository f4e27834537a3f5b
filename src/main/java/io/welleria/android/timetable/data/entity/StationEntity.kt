/*
 * Holds one station's data in mutable fields whose defaults are kept when JSON omits a key.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class StationEntity {
    var id: Long = 0

    var name: String? = null
    var hasExit = false
    var hasWicket = false
    var hasWicketNFC = false

    /**
     * Defaults to true, unlike the other flags, so a payload without this key reads as QR-enabled.
     */
    var hasWicketQR = true
    var hasWicketExemptions = false
    var hasWicketAutoActivate = false

    var stationAliasIds = listOf<Long>()
    var directions = listOf<DirectionEntity>()
}
