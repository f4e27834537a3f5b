/*
 * Holds one express booking as a data class: trip times and stations, price and contacts, the
 * chosen class, car and places, order details and the passengers.
 */
package app.express2

import rail.ticket.ExpressClass

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ExpressBookingData(
    val date: String = "",
    val departureTime: String = "",
    val diffMinutes: Long = 0L,
    val arrivalTime: String = "",
    val depStation: String = "",
    val destStation: String = "",
    val trainNumber: String = "",
    val price: String = "",
    val email: String = "",
    val phone: String = "",

    val classType: ExpressClass = ExpressClass.CLASS_3,
    val carNumber: Int = 0,
    val carType: Int = 0,
    val chosenPlaces: List<Int> = emptyList(),
    val isWithoutScheme: Boolean = false,

    val orderNumber: String = "",
    val transaction: String = "",
    val createDateTime: String = "",
    val transporter: String = "",

    val passengers: ArrayList<ExpressPersonalData> = arrayListOf(),
)
