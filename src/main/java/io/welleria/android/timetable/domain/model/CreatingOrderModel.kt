package io.welleria.android.timetable.domain.model

import app.model2.PersonalData
import com.squareup.moshi.JsonClass
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.source.local.constants.TripType
import org.threeten.bp.LocalDateTime
import java.io.Serializable
import java.math.BigDecimal

/**
 * What an order is built from: the fare, the trip and the passengers' data. Passed between screens.
 */
@JsonClass(generateAdapter = true)
data class CreatingOrderModel(
    val cost: BigDecimal,
    val totalCost: BigDecimal,
    val type: TripType,
    val tariffId: Long? = null,
    val fromStationId: Long,
    val toStationId: Long,
    val fromStationName: String,
    val toStationName: String,
    val date: LocalDateTime,
    var personalData: List<PersonalData>,
    val trainCategoryId: Long,
    var needInsurance: Boolean = false,
    var vendorType: String? = null,
    var vendorId: Int? = null,
    val priceBy7000: BigDecimal? = null,
    val ticketIdBy7000: List<Int?>? = null,
    val fromStationHasWicketNFC: Boolean,
    val toStationHasWicketNFC: Boolean,
    val benefit: BenefitsResponse? = null
) : Serializable
