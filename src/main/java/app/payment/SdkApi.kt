/*
 * Retrofit declarations for the SDK backend: remote config, auth, payment order, session id,
 * payment token, card list, Bnpl plan, OTP create and confirm, and session status. Several
 * operations come as two methods on one path that differ only in body type, one built from
 * purchase data and one from an order id, so callers pick the method matching what they hold.
 * Every call except the config fetch takes the Authorization header value as given. Each returns a
 * Response, so HTTP error codes come back as values, while I/O failures still throw from the
 * suspend call.
 */
package app.payment

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import spay.sdk.data.dto.response.AuthResponseBodyDto
import spay.sdk.data.dto.response.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto
import spay.sdk.data.dto.response.SPaySdkConfigDto
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody

internal interface SdkApi {

    /**
     * The path is relative to the Retrofit base URL, and this is the only call here sent without
     * an Authorization header.
     */
    @GET("sdk-gateway/v1/remoteConfigAndroid")
    suspend fun getRemoteConfig(): Response<SPaySdkConfigDto>

    /**
     * This shares its path with authWithOrderId; only the serialized body differs, and both return
     * AuthResponseBodyDto.
     */
    @POST("sberpay-auth/v2/sdkAuth")
    suspend fun authWithPurchase(
        @Header("Authorization") authorization: String,
        @Body authWithPurchaseRequestBody: AuthWithPurchaseRequestBody
    ): Response<AuthResponseBodyDto>

    @POST("sberpay-auth/v2/sdkAuth")
    suspend fun authWithOrderId(
        @Header("Authorization") authorization: String,
        @Body authWithOrderIdRequestBody: AuthWithOrderIdRequestBody
    ): Response<AuthResponseBodyDto>

    /**
     * There is no purchase or order-id variant here; a single body type covers payment order
     * creation.
     */
    @POST("sdk-gateway/v1/paymentOrder")
    suspend fun createPaymentOrder(
        @Header("Authorization") authorization: String,
        @Body paymentOrderRequestBody: PaymentOrderRequestBody
    ): Response<PaymentOrderResponseBodyDto>

    /**
     * This is paired with createSessionIdWithOrderId on the same path, and both return
     * SessionIdResponseBodyDto.
     */
    @POST("sdk-gateway/v1/sessionId")
    suspend fun createSessionIdWithPurchase(
        @Header("Authorization") authorization: String,
        @Body sessionIdWithPurchaseRequestBody: SessionIdWithPurchaseRequestBody
    ): Response<SessionIdResponseBodyDto>

    @POST("sdk-gateway/v1/sessionId")
    suspend fun createSessionIdWithOrderId(
        @Header("Authorization") authorization: String,
        @Body sessionIdWithOrderIdRequestBody: SessionIdWithOrderIdRequestBody
    ): Response<SessionIdResponseBodyDto>

    /**
     * This is paired with createPaymentTokenWithOrderId on the same path, with the header passed
     * unchanged.
     */
    @POST("sdk-gateway/v1/paymentToken")
    suspend fun createPaymentTokenWithPurchase(
        @Header("Authorization") authorization: String,
        @Body paymentTokenWithPurchaseRequestBody: PaymentTokenWithPurchaseRequestBody
    ): Response<PaymentTokenResponseBodyDto>

    @POST("sdk-gateway/v1/paymentToken")
    suspend fun createPaymentTokenWithOrderId(
        @Header("Authorization") authorization: String,
        @Body paymentTokenWithOrderIdRequestBody: PaymentTokenWithOrderIdRequestBody
    ): Response<PaymentTokenResponseBodyDto>

    /**
     * The card list uses the v2 gateway path, as does the Bnpl plan, while the other gateway calls
     * use v1.
     */
    @POST("sdk-gateway/v2/listCards")
    suspend fun listCardsWithPurchase(
        @Header("Authorization") authorization: String,
        @Body listOfCardsWithPurchaseRequestBody: ListOfCardsWithPurchaseRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    @POST("sdk-gateway/v2/listCards")
    suspend fun listCardsWithOrderId(
        @Header("Authorization") authorization: String,
        @Body listOfCardsWithOrderIdRequestBody: ListOfCardsWithOrderIdRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    /**
     * This is the only Bnpl-specific endpoint here, with one body type and no purchase or order-id
     * pair.
     */
    @POST("sdk-gateway/v2/paymentPlanBnpl")
    suspend fun createPaymentPlanBnpl(
        @Header("Authorization") authorization: String,
        @Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody
    ): Response<PaymentPlanBnplResponseBodyDto>

    /**
     * The OTP flow is split into two POSTs, createOtp and confirmOtp, each with its own request
     * and response types.
     */
    @POST("sdk-gateway/v1/createOtp")
    suspend fun createOtp(
        @Header("Authorization") authorization: String,
        @Body createOtpSdkRequestBody: CreateOtpSdkRequestBody
    ): Response<CreateOtpSdkResponseBodyDto>

    @POST("sdk-gateway/v1/confirmOtp")
    suspend fun confirmOtp(
        @Header("Authorization") authorization: String,
        @Body confirmOtpRequestBody: ConfirmOtpRequestBody
    ): Response<ConfirmOtpResponseBodyDto>

    /**
     * This GET sends sessionId as a query parameter, and because the body type is Unit, callers
     * read only the status code and headers.
     */
    @GET("sdk-gateway/v1/sessionStatus")
    suspend fun getSessionStatus(
        @Header("Authorization") authorization: String,
        @Query("sessionId") sessionId: String
    ): Response<Unit>
}
