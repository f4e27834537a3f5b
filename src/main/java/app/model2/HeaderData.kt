/*
 * Header values: two station names, selected date tab and date, each nullable.
 */
package app.model2

import org.threeten.bp.LocalDate

data class HeaderData(
    val departureStationName: String?,
    val destinationStationName: String?,
    val selectedTab: DateTab?,
    val date: LocalDate?
)
