/*
 * Mutable record of one ticket: stations and their names, dates, status, price, train category,
 * seat, NFC and QR gate flags, QR payloads and passenger. Moshi generates its JSON adapter.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime as LocalDateTime

import java.math.BigDecimal

/**
 * Every parameter has a default, so a Ticket can be built empty and filled by assignment; body
 * defaults to an empty array rather than null, though null is still accepted.
 */
@JsonClass(generateAdapter = true)
class Ticket(
    var id: Long = 0,
    var tariffId: Long = 0,
    var bonusEarned: String? = null,
    var type: String? = null,
    var fromStation: Long? = null,
    var fromStationName: String? = null,
    var toStation: Long? = null,
    var toStationName: String? = null,
    var tariffPlanName: String? = null,
    var ticketTypeName: String? = null,
    var date: LocalDateTime? = null,
    var validDate: LocalDateTime? = null,
    var status: String? = null,
    var body: IntArray? = intArrayOf(),
    var price: BigDecimal? = null,
    var trainCategoryId: Long? = null,
    var rzdTrainCategoryId: Long? = null,
    var ticketNumber: Long? = null,
    var instruction: String? = null,
    var place: Int? = null,
    var fromStationHasWicketNFC: Boolean? = null,
    var toStationHasWicketNFC: Boolean? = null,
    var fromStationHasWicketQR: Boolean? = null,
    var toStationHasWicketQR: Boolean? = null,
    var qrForwardData: String? = null,
    var qrBackwardData: String? = null,
    var passenger: Passenger? = null
)
