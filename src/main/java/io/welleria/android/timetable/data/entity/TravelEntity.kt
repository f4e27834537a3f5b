/*
 * Holds one trip's data as a mutable object whose properties are read from and written to JSON by
 * Moshi. It covers times, train, stations, prices, station gate flags and date rules. Every
 * property has a default, so a key absent from the JSON leaves null, zero, false or an empty list
 * in place.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Moshi's code generator builds the adapter for this class, so renaming a property changes the
 * JSON key it maps to.
 */
@JsonClass(generateAdapter = true)
class TravelEntity {
    var startTime: LocalDateTime? = null
    var finishTime: LocalDateTime? = null
    var trainNumber: String? = null
    var startStationId: Long = 0L
    var startStationName: String? = null
    var finishStationId: Long = 0L
    var finishStationName: String? = null
    /**
     * Defaults to zero rather than null, so a trip without a price reads as costing 0.
     */
    var cost: BigDecimal = BigDecimal.ZERO
    var scheduleId: Long = 0L
    var tariffId: Long = 0L
    var trainCategoryId: Long = 0L
    var comfort: List<String>? = null
    var departureTime: LocalDateTime? = null
    var arrivalTime: LocalDateTime? = null
    var platformAndWay: String? = null
    var departureStationName: String? = null
    var departureStationId: Long = 0L
    var arrivalStationId: Long = 0L
    var arrivalStationName: String? = null
    var rzdTrainCategoryId: Int = 0
    var id: Long = 0L
    var sevenThousandthCost: BigDecimal = BigDecimal.ZERO
    var sevenThousandthTrainNumber: String? = null
    var canceled: Boolean = false
    var arrivalStationHasExitAutoActivate: Boolean = false
    var departureStationHasExitAutoActivate: Boolean = false
    var departureStationHasWicket: Boolean = false
    var departureStationHasWicketAutoActivate: Boolean = false
    var arrivalStationHasExit: Boolean = false
    var arrivalStationHasWicket: Boolean = false
    var arrivalStationHasWicketAutoActivate: Boolean = false
    var startStationHasWicketNFC: Boolean = false
    var startStationHasWicketQR: Boolean = false
    var finishStationHasWicketNFC: Boolean = false
    var finishStationHasWicketQR: Boolean = false
    var motionMode: String? = null
    var deviationIsPossible: Boolean = false
    var deviation: Int = 0
    var cancellationIsPossible: Boolean = false
    /**
     * Empty by default, so callers can iterate both date lists without null checks.
     */
    var exceptDates: List<LocalDate> = emptyList()
    var onlyByDates: List<LocalDate> = emptyList()
    var defaultDirection: Boolean = false
    var hybrid: Boolean = false
    /**
     * Nullable but starting at 0, so an absent key gives 0 while an explicit JSON null gives null.
     */
    var mcd: Int? = 0
    var routeId: Int = 0
}
