// Stand-in for the SberPay SDK's app.payment.SPayRepository (not served): the SDK's copied internals need it to compile.
package app.payment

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
import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.PaymentOrderResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody
import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody

/** The SDK's gateway calls, each answering a ContentResponse (never throwing). */
internal interface SPayRepository {
    suspend fun getPaymentTokenWithOrderId(merchantToken: String, body: PaymentTokenWithOrderIdRequestBody): ContentResponse<PaymentTokenResponseBody>
    suspend fun getPaymentTokenWithPurchase(merchantToken: String, body: PaymentTokenWithPurchaseRequestBody): ContentResponse<PaymentTokenResponseBody>
    suspend fun getIpAddress(): ContentResponse<String>
    /** Looks the device's IP address up (getIpAddress stores it) before a session is requested. */
    suspend fun prepare() {
        getIpAddress()
    }

    /** The same look-up, before a session for a merchant's order. */
    suspend fun fetchSessionId() = prepare()
    suspend fun getPaymentOrder(merchantToken: String, body: PaymentOrderRequestBody): ContentResponse<PaymentOrderResponseBody>
    suspend fun getSessionIdWithPurchase(merchantToken: String, body: SessionIdWithPurchaseRequestBody): ContentResponse<SessionIdResponseBody>
    suspend fun getBnplPayPlan(merchantToken: String, body: PaymentBnplPlanRequestBody): ContentResponse<PaymentPlanBnplResponseBody>
    suspend fun getAuthWithPurchase(merchantToken: String, body: AuthWithPurchaseRequestBody): ContentResponse<AuthResponseBody>
    suspend fun getAuthWithOrderId(merchantToken: String, body: AuthWithOrderIdRequestBody): ContentResponse<AuthResponseBody>
    suspend fun confirmOtpCode(merchantToken: String, body: ConfirmOtpRequestBody): ContentResponse<ConfirmOtpResponseBody>
    suspend fun getSessionIdWithOrderId(merchantToken: String, body: SessionIdWithOrderIdRequestBody): ContentResponse<SessionIdResponseBody>
    suspend fun createOtpSdk(merchantToken: String, body: CreateOtpSdkRequestBody): ContentResponse<CreateOtpSdkResponseBody>
    suspend fun getListOfCardsWithOrderId(merchantToken: String, body: ListOfCardsWithOrderIdRequestBody): ContentResponse<ListOfCardsResponseBody>
    suspend fun getSessionStatus(merchantToken: String, sessionId: String): ContentResponse<Unit>
    /** The status of the flow's session, asked for when the payer is back from the bank (return or fail address). */
    suspend fun fetchContent(returnUrl: String, failUrl: String): ContentResponse<Unit>
    suspend fun getListOfCardsWithPurchase(merchantToken: String, body: ListOfCardsWithPurchaseRequestBody): ContentResponse<ListOfCardsResponseBody>
}
