package app.error

import io.welleria.android.timetable.data.entity.AutoReturnRequest
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.entity.CarPricing
import io.welleria.android.timetable.data.entity.CarPricingRequest
import io.welleria.android.timetable.data.entity.CarScheme
import io.welleria.android.timetable.data.entity.ExpressGetBenefitsRequest
import io.welleria.android.timetable.data.entity.HoldPlacesRequest
import io.welleria.android.timetable.data.entity.OrderInfo
import io.welleria.android.timetable.data.entity.OrderInfoRequest
import io.welleria.android.timetable.data.entity.ReservationCancelRequest
import io.welleria.android.timetable.data.entity.ReservationCreateRequest
import io.welleria.android.timetable.data.entity.ReservationCreateResponse
import io.welleria.android.timetable.data.entity.ReturnAmountRequest
import io.welleria.android.timetable.data.entity.ReturnAmountResponse
import io.welleria.android.timetable.data.entity.SeptemberCampaignResponse
import nm.e0_2
import sh.t_2
import un.f_2
import un.i_2
import un.o_2
import un.s_2
import un.w_2

interface ReservationApi {

    @o_2("reservation/returnAmount")
    fun getReturnAmount(
        @un.a_2 request: ReturnAmountRequest
    ): t_2<ReturnAmountResponse>

    @o_2("reservation/cancel")
    fun cancelReservation(
        @un.a_2 request: ReservationCancelRequest
    ): sh.b_2

    @o_2("exemption")
    fun getExpressBenefits(
            @un.a_2 request: ExpressGetBenefitsRequest
    ): t_2<List<BenefitsResponse>>

    /**
     * orderId and token are Strings here, whereas order ids elsewhere are Long.
     */
    @w_2
    @f_2("orders/blank")
    fun getBlankOrder(
            @un.t_2("orderId") orderId: String,
            @un.t_2("token") token: String
    ): sh.o_2<e0_2>

    @o_2("reservation/holdPlaces")
    fun holdPlaces(
            @un.a_2 request: HoldPlacesRequest
    ) : sh.b_2

    /**
     * The fixed segment 200921 is part of the path; only the two station ids vary.
     */
    @f_2("campaign/200921/{from_station_id}/{end_station_id}")
    fun getSeptemberCampaign(
            @s_2("from_station_id") fromId: Long,
            @s_2("end_station_id") toId: Long
    ): t_2<SeptemberCampaignResponse>

    /**
     * Callers who omit ticketProvider send "ID7000". Pass a value to override it.
     */
    @o_2("reservation/create")
    fun createReservation(
        @un.a_2 request: ReservationCreateRequest,
        @i_2("X-Ticket-Provider") ticketProvider: String = "ID7000"
    ): t_2<ReservationCreateResponse>

    /**
     * This returns the same ReturnAmountResponse type as getReturnAmount.
     */
    @o_2("reservation/autoReturn")
    fun autoReturn(
        @un.a_2 request: AutoReturnRequest
    ): t_2<ReturnAmountResponse>

    @o_2("info/orderInfo")
    fun getOrderInfo(@un.a_2 request: OrderInfoRequest): t_2<OrderInfo>

    @o_2("search/carPricing")
    fun getCarPricing(@un.a_2 carPricingRequest: CarPricingRequest): t_2<CarPricing>

    /**
     * The scheme name is a String path segment, unlike the numeric ids used elsewhere.
     */
    @f_2("schemas/{schema_name}")
    fun getCarScheme(@s_2("schema_name") schema_name: String): t_2<CarScheme>
}
