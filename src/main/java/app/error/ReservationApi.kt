/*
 * Declares Retrofit endpoints for reservations, refunds, benefits, order blanks and car seating.
 * Retrofit turns each method into an HTTP call, and the call runs only when the returned RxJava
 * Single, Completable or Observable is subscribed. Completable methods report only success or
 * failure and discard any response body.
 */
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
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface ReservationApi {

    /**
     * Returns the same ReturnAmountResponse type as autoReturn, so code that shows a refund amount
     * can handle both results the same way.
     */
    @POST("reservation/returnAmount")
    fun getReturnAmount(
        @retrofit2.http.Body request: ReturnAmountRequest
    ): Single<ReturnAmountResponse>

    /**
     * Completes with no value, so a caller learns the result only by completion or error.
     */
    @POST("reservation/cancel")
    fun cancelReservation(
        @retrofit2.http.Body request: ReservationCancelRequest
    ): io.reactivex.Completable

    /**
     * The request is posted and a list comes back, so an empty list is a valid success.
     */
    @POST("exemption")
    fun getExpressBenefits(
            @retrofit2.http.Body request: ExpressGetBenefitsRequest
    ): Single<List<BenefitsResponse>>

    @Streaming
    @GET("orders/blank")
    fun getBlankOrder(
            @retrofit2.http.Query("orderId") orderId: String,
            @retrofit2.http.Query("token") token: String
    ): io.reactivex.Observable<ResponseBody>

    /**
     * Completable: success carries no data, and the held places must be looked up through another
     * call.
     */
    @POST("reservation/holdPlaces")
    fun holdPlaces(
            @retrofit2.http.Body request: HoldPlacesRequest
    ) : io.reactivex.Completable

    /**
     * Both station ids fill path segments. For example, fromId 10 and toId 20 request
     * campaign/200921/10/20.
     */
    @GET("campaign/200921/{from_station_id}/{end_station_id}")
    fun getSeptemberCampaign(
            @Path("from_station_id") fromId: Long,
            @Path("end_station_id") toId: Long
    ): Single<SeptemberCampaignResponse>

    /**
     * When a Kotlin caller leaves out ticketProvider, the default value is sent in the
     * X-Ticket-Provider header on every create request.
     */
    @POST("reservation/create")
    fun createReservation(
        @retrofit2.http.Body request: ReservationCreateRequest,
        @Header("X-Ticket-Provider") ticketProvider: String = "ID7000"
    ): Single<ReservationCreateResponse>

    @POST("reservation/autoReturn")
    fun autoReturn(
        @retrofit2.http.Body request: AutoReturnRequest
    ): Single<ReturnAmountResponse>

    /**
     * Order details are fetched by POSTing a request body rather than through path or query
     * parameters.
     */
    @POST("info/orderInfo")
    fun getOrderInfo(@retrofit2.http.Body request: OrderInfoRequest): Single<OrderInfo>

    @POST("search/carPricing")
    fun getCarPricing(@retrofit2.http.Body carPricingRequest: CarPricingRequest): Single<CarPricing>

    /**
     * The schema name becomes a single path segment.
     */
    @GET("schemas/{schema_name}")
    fun getCarScheme(@Path("schema_name") schema_name: String): Single<CarScheme>
}
