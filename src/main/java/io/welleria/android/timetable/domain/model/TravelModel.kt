/*
 * Holds one trip as Moshi JSON and Java Serializable data: its schedule, both stations with their
 * ids, fares, times in both Date and LocalDateTime form, and wicket, exit and tariff flags. Only
 * getPayableCost adds behaviour, choosing the fare to charge. The four auto-activate flags are
 * read-only.
 */
package io.welleria.android.timetable.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import org.threeten.bp.LocalDateTime

/**
 * Moshi generates the adapter, so totalCost falls back to zero when the JSON omits it.
 */
@JsonClass(generateAdapter = true)
data class TravelModel (
    var id: Long,
    var scheduleId: Long?,
    var schedule: Schedule,
    var departureStationId: Long?,
    var departureStation: StationModel,
    var arrivalStationId: Long?,
    var arrivalStation: StationModel,
    var cost: BigDecimal,
    var totalCost: BigDecimal = BigDecimal.ZERO,
    var departureTime: Date?,
    var arrivalTime: Date?,
    var startTime: LocalDateTime?,
    var finishTime: LocalDateTime?,
    var deviation: Int,
    var deviationIsPossible: Boolean,
    var canceled: Boolean,
    var defaultDirection: Boolean,
    var departureStationHasWicket: Boolean,
    var arrivalStationHasWicket: Boolean,
    var startStationHasWicketNFC:Boolean,
    var finishStationHasWicketNFC: Boolean,
    var startStationHasWicketQR:Boolean,
    var finishStationHasWicketQR: Boolean,
    val arrivalStationHasWicketAutoActivate: Boolean,
    val arrivalStationHasExitAutoActivate: Boolean,
    val departureStationHasWicketAutoActivate: Boolean,
    val departureStationHasExitAutoActivate: Boolean,
    var tariffId: Long,
    var platformAndWay: String?,
    var trainTariffId: Int,
    var cancellationIsPossible: Boolean,
    var hybrid: Boolean,
    var arrivalStationHasExit: Boolean,
    var mcd: Int?,
    var sevenThousandthCost: BigDecimal?,
    var sevenThousandthTrainNumber: String?,
    var comfort : List<String>,
    ) : Serializable {
    // Uses the seven-thousandth fare when it is set and positive; hybrid trips fall back to the regular cost.
    fun getPayableCost(): BigDecimal? {
        // With no seven-thousandth train number, the regular cost is returned even if a
        // seven-thousandth fare is set.
        return if (sevenThousandthTrainNumber.isNullOrEmpty()) cost else
            if (hybrid || sevenThousandthCost != null)
                // Reaching the next branch means sevenThousandthCost is non-null, so its non-null
                // assertions hold.
                if (hybrid && sevenThousandthCost == null) cost
                else if ((hybrid && sevenThousandthCost!!.compareTo(BigDecimal.ZERO) > 0) || (!hybrid && sevenThousandthCost!!.compareTo(BigDecimal.ZERO) > 0))
                    // A zero or negative fare gives cost for hybrid trips but null otherwise; a
                    // non-hybrid trip with no fare also gets null.
                    sevenThousandthCost else if (hybrid) cost else null
            else null
    }
}
