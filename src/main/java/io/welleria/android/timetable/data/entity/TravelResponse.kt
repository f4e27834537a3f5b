/*
 * Holds one trip record decoded from JSON with Moshi: fare, train, scheduled and actual times,
 * start, finish, departure and arrival stations, running dates and service flags. Nested Station
 * adds per-station gate flags.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

/**
 * Moshi generates this adapter at build time; absent JSON keys fall back to these defaults, so a
 * missing cost reads as zero and a missing date list as empty rather than null.
 */
@JsonClass(generateAdapter = true)
data class TravelResponse(
  var cost: BigDecimal = BigDecimal.ZERO,
  var trainNumber: String? = null,
  var startTime: LocalDateTime? = null,
  var finishTime: LocalDateTime? = null,
  var startStationId: Long = 0L,
  var startStationName: String? = null,
  var startStationHasWicketNFC: Boolean = false,
  var finishStationId: Long = 0L,
  var finishStationName: String? = null,
  var finishStationHasWicketNFC: Boolean = false,
  var departureStationId: Long = 0L,
  var departureStationName: String? = null,
  var arrivalStationId: Long = 0L,
  var arrivalStationName: String? = null,
  var departureTime: LocalDateTime? = null,
  var arrivalTime: LocalDateTime? = null,
  var scheduleId: Long = 0L,
  var onlyByDates: List<LocalDate>? = emptyList(),
  var exceptDates: List<LocalDate>? = emptyList(),
  var motionMode: String? = null,
  var trainCategoryId: Long = 0L,
  var deviation: Int = 0,
  var deviationIsPossible: Boolean = false,
  var canceled: Boolean = false,
  var rzdTrainCategoryId: Int = 0,
  var departureStationHasWicket: Boolean = false,
  var arrivalStationHasWicket: Boolean = false,
  var tariffId: Long = 0L,
  var platformAndWay: String? = null,
  var cancellationIsPossible: Boolean = false,
  var routeId: Int = 0,
  var defaultDirection: Boolean = false,
  var hybrid: Boolean = false,
  var mcd: Int? = 0,
  var sevenThousandthCost: BigDecimal = BigDecimal.ZERO,
  var sevenThousandthTrainNumber: String? = null,
  var departure: Station?,
  var arrival: Station?,
  var comfort: List<String>? = emptyList()
) {
  
  // hasWicket and hasExit have no default and are non-null, so parsing fails if either key is
  // absent or null; the three optional flags stay null when missing.
  @JsonClass(generateAdapter = true)
  data class Station(
    var hasWicketAutoActivate: Boolean? = null,
    var hasExitAutoActivate: Boolean? = null,
    var qrActive: Boolean? = null,
    val hasWicket: Boolean,
    val hasExit: Boolean
  )
}
