package app.error

import io.welleria.android.timetable.data.entity.ActivationStatusRequest
import io.welleria.android.timetable.data.entity.ActivationStatusResponse
import io.welleria.android.timetable.data.entity.AddFavoriteRequest
import io.welleria.android.timetable.data.entity.AddFavoriteResponse
import io.welleria.android.timetable.data.entity.AnnouncementEntity
import io.welleria.android.timetable.data.entity.AvailableTariffEntity
import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse
import io.welleria.android.timetable.data.entity.BenefitOrderRequest
import io.welleria.android.timetable.data.entity.BenefitPaymentResponse
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.entity.FavoritesEntity
import io.welleria.android.timetable.data.entity.GooglePayInfo
import io.welleria.android.timetable.data.entity.GooglePayPaymentRequest
import io.welleria.android.timetable.data.entity.LatenessHistoryResponse
import io.welleria.android.timetable.data.entity.LatenessRefRequest
import io.welleria.android.timetable.data.entity.LatenessRefResponse
import io.welleria.android.timetable.data.entity.LocalStationEntity
import io.welleria.android.timetable.data.entity.NewsContainer
import io.welleria.android.timetable.data.entity.NewsEntity
import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.data.entity.OrderRefundRequest
import io.welleria.android.timetable.data.entity.OrderRequest
import io.welleria.android.timetable.data.entity.OrderStatus
import io.welleria.android.timetable.data.entity.Payment
import io.welleria.android.timetable.data.entity.RegistrationRequest
import io.welleria.android.timetable.data.entity.SamsungPayInfo
import io.welleria.android.timetable.data.entity.SamsungPayPaymentRequest
import io.welleria.android.timetable.data.entity.SavePushSettingsRequest
import io.welleria.android.timetable.data.entity.ScheduleEntity
import io.welleria.android.timetable.data.entity.ServerLog
import io.welleria.android.timetable.data.entity.ServerSettings
import io.welleria.android.timetable.data.entity.StationTimesEntity
import io.welleria.android.timetable.data.entity.StationsVersion
import io.welleria.android.timetable.data.entity.TravelResponse
import io.welleria.android.timetable.data.repository.LatenessRepository
import io.welleria.android.timetable.data.repository.PushRepository
import kn.e_2
import qn.e0_2
import sh.o_2
import sh.t_2
import un.f_2
import un.i_2
import un.s_2

/**
 * Each placeholder in braces must match, exactly, the name given on its parameter annotation.
 */
interface TimetableApi {

    @f_2("settings")
    fun getSettings(): t_2<ServerSettings>

    @f_2("train-schedule/lateness/history")
    fun getLatenessHistory(
        @un.t_2("page") page: Int
    ): t_2<LatenessHistoryResponse>

    @f_2("dictionary/stations/version")
    fun getStationsVersion(): t_2<StationsVersion>

    /**
     * Unlike most calls here, this returns the o_2 wrapper around e0_2 rather than t_2.
     */
    @f_2("train-schedule/lateness/pdf/{refId}")
    fun getLatenessPdf(
        @s_2("refId") refId: Long
    ): o_2<e0_2<nm.e0_2>>

    @un.o_2("log")
    fun sendLog(
            @un.a_2 serverLog: ServerLog
    ): t_2<nm.e0_2>

    /**
     * Only ticketNumber may be null. Birthday, snils and saleDateTime are required strings, sent
     * in whatever format the caller builds.
     */
    @f_2("beneficiary/exemption/pfr")
    fun getPfrBenefits(@un.t_2("birthday") birthday: String,
                       @un.t_2("snils") snils: String,
                       @un.t_2("saleDateTime") saleDateTime: String,
                       @un.t_2("ticketNumber") ticketNumber: Int?): t_2<List<BenefitsResponse>>

    @f_2("news/{newsId}")
    fun getNews(@s_2("newsId") newsId: Long): t_2<NewsEntity>

    /**
     * The version forms part of the path, so each station list version has its own address.
     */
    @f_2("dictionary/station/{version}/station.json")
    fun getStations(@s_2("version") version: Int): t_2<List<LocalStationEntity>>

    @un.o_2("registration")
    fun register(@un.a_2 request: RegistrationRequest): sh.b_2

    @f_2("test/mail/{id}")
    fun testMail(@s_2("id") id: Long): sh.b_2

    @un.o_2("train-schedule/lateness")
    fun createLatenessRef(@un.a_2 request: LatenessRefRequest): t_2<LatenessRefResponse>

    @un.b_2("orders/{id}")
    fun deleteOrder(@s_2("id") id: Long) : sh.b_2

    /**
     * The parameter pageNum is bound under the name "page".
     */
    @f_2("pushes/{deviceId}")
    fun getPushes(
        @s_2("deviceId") deviceId: String,
        @un.t_2("page") pageNum: Int,
        @un.t_2("size") size: Int
    ) : t_2<PushRepository.PushListResponse>

    @un.o_2("payments/gopay/{orderId}")
    fun createGooglePayment(
        @s_2("orderId") orderId: Long
    ): t_2<GooglePayInfo>

    /**
     * Every argument is nullable. The parameter called page is bound to the name "offset", so it
     * takes an offset, like the offset argument of getNewsList.
     */
    @f_2("orders")
    fun getOrders(
        @un.t_2("status") status: String?,
        @un.t_2("limit") limit: Int?,
        @un.t_2("offset") page: Int?,
        @un.t_2("sort") sort: String?
    ): t_2<List<Order>>

    @un.o_2("payments/sapay/{orderId}")
    fun createSamsungPayment(
        @s_2("orderId") orderId: Long
    ): t_2<SamsungPayInfo>

    @un.o_2("favorites")
    fun addFavorite(@un.a_2 request: AddFavoriteRequest): t_2<AddFavoriteResponse>

    @f_2("orders/{id}")
    fun getOrder(@s_2("id") id: Long): t_2<Order>

    @un.b_2("train-schedule/lateness/{latenessId}")
    fun deleteLateness(@s_2("latenessId") latenessId: Long): sh.b_2

    /**
     * The parameter id is bound under the name "favoriteId".
     */
    @un.b_2("favorites/{favoriteId}")
    fun deleteFavorite(
        @s_2("favoriteId") id: Long
    ): sh.b_2

    @f_2("orders/{id}/status")
    fun getOrderStatus(@s_2("id") id: Long) : t_2<OrderStatus>

    @f_2("beneficiary/info")
    fun getBenefitOrderInfo(@un.t_2("orderId") orderId: Long): t_2<BenefitOrderInfoResponse>

    /**
     * On this call, createBenefitOrder and createOrder, xDeviceIdOld is a required non-null string
     * with no default.
     */
    @f_2("favorites")
    fun getFavorites(
            @i_2("X-Device-ID-OLD") xDeviceIdOld: String
    ): t_2<List<FavoritesEntity>>

    @f_2("beneficiary/finalize/{orderId}")
    fun finalizeBenefitOrder(@s_2("orderId") orderId: Long): sh.b_2

    @f_2("beneficiary/pay/{orderId}")
    fun payBenefit(
            @s_2("orderId") orderId: Long,
            @un.t_2("exemptionId") exemptionId: String
    ): t_2<BenefitPaymentResponse>

    @un.o_2("payments/sapay/{orderId}/confirm")
    fun confirmSamsungPayment(
        @s_2("orderId") orderId: Long,
        @un.a_2 samsungPayRequest: SamsungPayPaymentRequest
    ): t_2<nm.e0_2>

    @un.o_2("beneficiary/createOrder")
    fun createBenefitOrder(
            @un.a_2 request: BenefitOrderRequest,
            @i_2("X-Device-ID-OLD") xDeviceIdOld: String
    ): t_2<Order>

    /**
     * The plural ids arguments here and in the tariff and travel calls are single Strings, so a
     * list must be joined into one string before the call.
     */
    @f_2("train-schedule/station-times")
    fun getStationTimes(
            @un.t_2("date") date: String,
            @un.t_2("stationIds") stationIds: String,
            @un.t_2("trainCategoryIds") trainCategoryIds: String
    ): t_2<List<StationTimesEntity>>

    @f_2("v2/news")
    fun getNewsList(
            @un.t_2("limit") limit: Int,
            @un.t_2("offset") offset: Int
    ): t_2<NewsContainer>

    @un.o_2("payments/gopay/{orderId}/confirm")
    fun confirmGooglePayment(
        @s_2("orderId") orderId: Long,
        @un.a_2 request: GooglePayPaymentRequest
    ): t_2<nm.e0_2>

    @un.o_2("orders")
    fun createOrder(
            @un.a_2 request: OrderRequest,
            @i_2("X-Device-ID-OLD") xDeviceIdOld: String
    ): t_2<Order>

    /**
     * The timeout is bound as "ALL_TIMEOUTS" with the same annotation used for "X-Device-ID-OLD".
     * Only id may be null.
     */
    @f_2("announcements/pooled")
    fun getAnnouncement(
            @un.t_2("id") id: Long?,
            @i_2("ALL_TIMEOUTS") timeout: Long) : t_2<AnnouncementEntity>

    /**
     * orderId fills the path, while paymentTypeId and osType are bound by name.
     */
    @un.o_2("payments/{orderId}")
    fun createPayment(
        @s_2("orderId") orderId: Long,
        @un.t_2("paymentTypeId") paymentTypeId: Long,
        @un.t_2("osType") osType: String
    ): t_2<Payment>

    @un.o_2("orders/refund")
    fun refundOrder(
        @un.a_2 request: OrderRefundRequest
    ): sh.b_2

    /**
     * deviceId and pushId are both path segments, so both are required.
     */
    @un.b_2("pushes/{deviceId}/{pushId}")
    fun deletePush(
        @s_2("deviceId") deviceId: String,
        @s_2("pushId") pushId: Long
    ): sh.b_2

    /**
     * exemptionId is a String, as in payBenefit, while paymentTypeId is a Long.
     */
    @f_2("beneficiary/confirm/{orderId}")
    fun confirmBenefitPayment(
        @s_2("orderId") orderId: Long,
        @un.t_2("exemptionId") exemptionId: String,
        @un.t_2("paymentTypeId") paymentTypeId: Long
    ): sh.b_2

    @un.o_2("train-schedule/lateness/mail")
    fun sendLatenessEmail(
        @un.a_2 sendEmailRequest: LatenessRepository.SendEmailRequest
    ): t_2<nm.e0_2>

    @f_2("train-schedule/lateness/active")
    fun getActiveLateness(@un.t_2("page") page: Int): t_2<LatenessHistoryResponse>

    @f_2("train-schedule/available-tariffs")
    fun getAvailableTariffs(
            @un.t_2("fromStationId") fromStationId: Long,
            @un.t_2("toStationId") toStationId: Long,
            @un.t_2("date") date: String,
            @un.t_2("tariffIds") tariffIds: String,
            @un.t_2("trainCategoryIds") trainCategoryIds: String
    ): t_2<List<AvailableTariffEntity>>

    @f_2("train-schedule/date-travel")
    fun getTravels(
            @un.t_2("fromStationId") fromStationId: Long,
            @un.t_2("toStationId") toStationId: Long,
            @un.t_2("date") date: String,
            @un.t_2("trainCategoryIds") trainCategoryIds: String
    ): t_2<List<TravelResponse>>

    /**
     * The date is typed e_2 here, not String as in the other schedule calls.
     */
    @f_2("train-schedule/schedule/{scheduleId}")
    fun getSchedule(
            @s_2("scheduleId") scheduleId: Long,
            @un.t_2("date") date: e_2
    ): t_2<ScheduleEntity>

    @un.o_2("orders/zalroRix")
    fun zalroRix(
            @un.a_2 activationStatus: ActivationStatusRequest
    ): t_2<ActivationStatusResponse>

    @un.o_2("push-agreement")
    fun savePushSettings(@un.a_2 request: SavePushSettingsRequest): sh.b_2
}
