/*
 * Declares the Retrofit endpoints for schedules, stations, orders, payments, benefits, lateness
 * references, favorites, news and push messages. Each method returns an RxJava type, and the
 * request is sent only on subscription. Completable calls discard the response body. Methods
 * returning ResponseBody or Response hand the raw body to the caller. Nullable @Query arguments
 * are left out of the URL when null, so the server sees no such parameter at all. Order-creating
 * calls and getFavorites also carry the X-Device-ID-OLD header.
 */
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
import org.threeten.bp.LocalDate
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TimetableApi {

    @GET("settings")
    fun getSettings(): Single<ServerSettings>

    /**
     * Paging is requested with a page number only; this call sends no page size.
     */
    @GET("train-schedule/lateness/history")
    fun getLatenessHistory(
        @retrofit2.http.Query("page") page: Int
    ): Single<LatenessHistoryResponse>

    /**
     * Returns the current station dictionary version. getStations takes a version number as its
     * argument.
     */
    @GET("dictionary/stations/version")
    fun getStationsVersion(): Single<StationsVersion>

    /**
     * Unlike most calls here, this returns the Observable wrapper around Response rather than Single.
     */
    @GET("train-schedule/lateness/pdf/{refId}")
    fun getLatenessPdf(
        @Path("refId") refId: Long
    ): Observable<Response<okhttp3.ResponseBody>>

    /**
     * Returns the raw body rather than a parsed entity, so the caller decides whether to read it.
     */
    @retrofit2.http.POST("log")
    fun sendLog(
            @retrofit2.http.Body serverLog: ServerLog
    ): Single<okhttp3.ResponseBody>

    /**
     * All values travel as query strings. When ticketNumber is null it is left out, so only
     * birthday, snils and saleDateTime are sent.
     */
    @GET("beneficiary/exemption/pfr")
    fun getPfrBenefits(@retrofit2.http.Query("birthday") birthday: String,
                       @retrofit2.http.Query("snils") snils: String,
                       @retrofit2.http.Query("saleDateTime") saleDateTime: String,
                       @retrofit2.http.Query("ticketNumber") ticketNumber: Int?): Single<List<BenefitsResponse>>

    /**
     * The news id is placed in the path.
     */
    @GET("news/{newsId}")
    fun getNews(@Path("newsId") newsId: Long): Single<NewsEntity>

    /**
     * The version is a path segment, so each version has its own URL. For example, version 12
     * requests dictionary/station/12/station.json.
     */
    @GET("dictionary/station/{version}/station.json")
    fun getStations(@Path("version") version: Int): Single<List<LocalStationEntity>>

    /**
     * Completable: registration success carries no data.
     */
    @retrofit2.http.POST("registration")
    fun register(@retrofit2.http.Body request: RegistrationRequest): io.reactivex.Completable

    /**
     * Only completion or error is reported.
     */
    @GET("test/mail/{id}")
    fun testMail(@Path("id") id: Long): io.reactivex.Completable

    /**
     * Creates a lateness reference and returns its response. Related history, PDF and delete calls
     * address references by id.
     */
    @retrofit2.http.POST("train-schedule/lateness")
    fun createLatenessRef(@retrofit2.http.Body request: LatenessRefRequest): Single<LatenessRefResponse>

    /**
     * Deletes by path id; Completable reports only success or failure.
     */
    @retrofit2.http.DELETE("orders/{id}")
    fun deleteOrder(@Path("id") id: Long) : io.reactivex.Completable

    /**
     * deviceId goes in the path, while page and size go in the query. For example, page 0 with
     * size 20 sends page=0&size=20.
     */
    @GET("pushes/{deviceId}")
    fun getPushes(
        @Path("deviceId") deviceId: String,
        @retrofit2.http.Query("page") pageNum: Int,
        @retrofit2.http.Query("size") size: Int
    ) : Single<PushRepository.PushListResponse>

    /**
     * Starts a Google Pay payment for an order. confirmGooglePayment uses the same orderId path
     * segment.
     */
    @retrofit2.http.POST("payments/gopay/{orderId}")
    fun createGooglePayment(
        @Path("orderId") orderId: Long
    ): Single<GooglePayInfo>

    /**
     * Every filter is nullable and dropped when null, so calling with all nulls sends bare GET
     * orders. The page argument is sent under the query name offset, not page.
     */
    @GET("orders")
    fun getOrders(
        @retrofit2.http.Query("status") status: String?,
        @retrofit2.http.Query("limit") limit: Int?,
        @retrofit2.http.Query("offset") page: Int?,
        @retrofit2.http.Query("sort") sort: String?
    ): Single<List<Order>>

    /**
     * Starts a Samsung Pay payment for an order. confirmSamsungPayment uses the same orderId path
     * segment.
     */
    @retrofit2.http.POST("payments/sapay/{orderId}")
    fun createSamsungPayment(
        @Path("orderId") orderId: Long
    ): Single<SamsungPayInfo>

    /**
     * Posts the request body and returns a response entity.
     */
    @retrofit2.http.POST("favorites")
    fun addFavorite(@retrofit2.http.Body request: AddFavoriteRequest): Single<AddFavoriteResponse>

    /**
     * Fetches one order by path id.
     */
    @GET("orders/{id}")
    fun getOrder(@Path("id") id: Long): Single<Order>

    @retrofit2.http.DELETE("train-schedule/lateness/{latenessId}")
    fun deleteLateness(@Path("latenessId") latenessId: Long): io.reactivex.Completable

    /**
     * The Kotlin parameter is named id, but it fills the favoriteId path segment.
     */
    @retrofit2.http.DELETE("favorites/{favoriteId}")
    fun deleteFavorite(
        @Path("favoriteId") id: Long
    ): io.reactivex.Completable

    /**
     * Returns only the status entity, not the whole order.
     */
    @GET("orders/{id}/status")
    fun getOrderStatus(@Path("id") id: Long) : Single<OrderStatus>

    /**
     * Unlike most order calls here, the order id is sent as a query parameter, not a path segment.
     */
    @GET("beneficiary/info")
    fun getBenefitOrderInfo(@retrofit2.http.Query("orderId") orderId: Long): Single<BenefitOrderInfoResponse>

    /**
     * The X-Device-ID-OLD header is required here and is also sent by createOrder and
     * createBenefitOrder.
     */
    @GET("favorites")
    fun getFavorites(
            @Header("X-Device-ID-OLD") xDeviceIdOld: String
    ): Single<List<FavoritesEntity>>

    /**
     * Completable: the response body is discarded and only completion or error is reported.
     */
    @GET("beneficiary/finalize/{orderId}")
    fun finalizeBenefitOrder(@Path("orderId") orderId: Long): io.reactivex.Completable

    /**
     * exemptionId is a query string next to the orderId path segment. confirmBenefitPayment takes
     * the same pair plus paymentTypeId.
     */
    @GET("beneficiary/pay/{orderId}")
    fun payBenefit(
            @Path("orderId") orderId: Long,
            @retrofit2.http.Query("exemptionId") exemptionId: String
    ): Single<BenefitPaymentResponse>

    /**
     * Returns the raw body, which the caller must read and close if it uses it.
     */
    @retrofit2.http.POST("payments/sapay/{orderId}/confirm")
    fun confirmSamsungPayment(
        @Path("orderId") orderId: Long,
        @retrofit2.http.Body samsungPayRequest: SamsungPayPaymentRequest
    ): Single<okhttp3.ResponseBody>

    /**
     * Returns the created Order, parsed the same way as createOrder's result.
     */
    @retrofit2.http.POST("beneficiary/createOrder")
    fun createBenefitOrder(
            @retrofit2.http.Body request: BenefitOrderRequest,
            @Header("X-Device-ID-OLD") xDeviceIdOld: String
    ): Single<Order>

    /**
     * stationIds and trainCategoryIds are each sent as one string. Joining several ids into that
     * string is the caller's job.
     */
    @GET("train-schedule/station-times")
    fun getStationTimes(
            @retrofit2.http.Query("date") date: String,
            @retrofit2.http.Query("stationIds") stationIds: String,
            @retrofit2.http.Query("trainCategoryIds") trainCategoryIds: String
    ): Single<List<StationTimesEntity>>

    /**
     * Paged by limit and offset instead of a page number. For example, limit 10 and offset 20 asks
     * for items after the first 20.
     */
    @GET("v2/news")
    fun getNewsList(
            @retrofit2.http.Query("limit") limit: Int,
            @retrofit2.http.Query("offset") offset: Int
    ): Single<NewsContainer>

    /**
     * Confirms with a request body; the response is returned unparsed.
     */
    @retrofit2.http.POST("payments/gopay/{orderId}/confirm")
    fun confirmGooglePayment(
        @Path("orderId") orderId: Long,
        @retrofit2.http.Body request: GooglePayPaymentRequest
    ): Single<okhttp3.ResponseBody>

    @retrofit2.http.POST("orders")
    fun createOrder(
            @retrofit2.http.Body request: OrderRequest,
            @Header("X-Device-ID-OLD") xDeviceIdOld: String
    ): Single<Order>

    /**
     * A null id is left out of the query. The timeout is sent as an ALL_TIMEOUTS request header,
     * with the Long written as its decimal text.
     */
    @GET("announcements/pooled")
    fun getAnnouncement(
            @retrofit2.http.Query("id") id: Long?,
            @Header("ALL_TIMEOUTS") timeout: Long) : Single<AnnouncementEntity>

    /**
     * paymentTypeId is always sent. osType is left out when null.
     */
    @retrofit2.http.POST("payments/{orderId}")
    fun createPayment(
        @Path("orderId") orderId: Long,
        @retrofit2.http.Query("paymentTypeId") paymentTypeId: Long,
        @retrofit2.http.Query("osType") osType: String?
    ): Single<Payment>

    /**
     * The refund is described entirely by the body; only completion or error comes back.
     */
    @retrofit2.http.POST("orders/refund")
    fun refundOrder(
        @retrofit2.http.Body request: OrderRefundRequest
    ): io.reactivex.Completable

    /**
     * Both deviceId and pushId are path segments, so each push is removed one at a time.
     */
    @retrofit2.http.DELETE("pushes/{deviceId}/{pushId}")
    fun deletePush(
        @Path("deviceId") deviceId: String,
        @Path("pushId") pushId: Long
    ): io.reactivex.Completable

    /**
     * Completable: confirmation success returns no payment data.
     */
    @GET("beneficiary/confirm/{orderId}")
    fun confirmBenefitPayment(
        @Path("orderId") orderId: Long,
        @retrofit2.http.Query("exemptionId") exemptionId: String,
        @retrofit2.http.Query("paymentTypeId") paymentTypeId: Long
    ): io.reactivex.Completable

    /**
     * The request type is nested in LatenessRepository; the response body is returned raw.
     */
    @retrofit2.http.POST("train-schedule/lateness/mail")
    fun sendLatenessEmail(
        @retrofit2.http.Body sendEmailRequest: LatenessRepository.SendEmailRequest
    ): Single<okhttp3.ResponseBody>

    /**
     * Returns the same response type as getLatenessHistory and is paged the same way.
     */
    @GET("train-schedule/lateness/active")
    fun getActiveLateness(@retrofit2.http.Query("page") page: Int): Single<LatenessHistoryResponse>

    /**
     * tariffIds is required, and trainCategoryIds is left out when null. Dates are passed as
     * preformatted strings.
     */
    @GET("train-schedule/available-tariffs")
    fun getAvailableTariffs(
            @retrofit2.http.Query("fromStationId") fromStationId: Long,
            @retrofit2.http.Query("toStationId") toStationId: Long,
            @retrofit2.http.Query("date") date: String,
            @retrofit2.http.Query("tariffIds") tariffIds: String,
            @retrofit2.http.Query("trainCategoryIds") trainCategoryIds: String?
    ): Single<List<AvailableTariffEntity>>

    /**
     * Takes the same station, date and category parameters as getAvailableTariffs, minus
     * tariffIds.
     */
    @GET("train-schedule/date-travel")
    fun getTravels(
            @retrofit2.http.Query("fromStationId") fromStationId: Long,
            @retrofit2.http.Query("toStationId") toStationId: Long,
            @retrofit2.http.Query("date") date: String,
            @retrofit2.http.Query("trainCategoryIds") trainCategoryIds: String?
    ): Single<List<TravelResponse>>

    /**
     * The date is typed LocalDate here, not String as in the other schedule calls.
     */
    @GET("train-schedule/schedule/{scheduleId}")
    fun getSchedule(
            @Path("scheduleId") scheduleId: Long,
            @retrofit2.http.Query("date") date: LocalDate?
    ): Single<ScheduleEntity>

    /**
     * Posts an ActivationStatusRequest and parses the reply as ActivationStatusResponse.
     */
    @retrofit2.http.POST("orders/zalroRix")
    fun zalroRix(
            @retrofit2.http.Body activationStatus: ActivationStatusRequest
    ): Single<ActivationStatusResponse>

    /**
     * Completable: saving push settings returns no data.
     */
    @retrofit2.http.POST("push-agreement")
    fun savePushSettings(@retrofit2.http.Body request: SavePushSettingsRequest): io.reactivex.Completable
}
