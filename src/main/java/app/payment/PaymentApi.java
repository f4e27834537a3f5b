/*
 * Declares the payment backend calls as Kotlin suspend functions seen from Java. Each takes a
 * trailing Continuation and returns either its result or the coroutine suspension marker, and that
 * result is a Retrofit Response wrapping the matching DTO. Every call except submitRequest takes
 * an authorization string first. Cards, payment token, session id and authorization each come in
 * two variants, one keyed by an order id body and one by a purchase body, so callers pick the
 * variant that matches how the payment was identified.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;
import spay.sdk.data.dto.response.AuthResponseBodyDto;
import spay.sdk.data.dto.response.ListOfCardsResponseBodyDto;
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto;
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto;
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto;
import spay.sdk.data.dto.response.SessionIdResponseBodyDto;
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto;
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto;
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody;
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody;
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody;
import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody;
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody;

public interface PaymentApi {
    Object confirmOtp(String authorization, ConfirmOtpRequestBody body, Continuation<? super Response<ConfirmOtpResponseBodyDto>> continuation);

    /**
     * Takes the same CreateOtpSdkRequestBody type that CreateOtpSdkUseCaseParams carries alongside
     * its authorization string.
     */
    Object createOtp(String authorization, CreateOtpSdkRequestBody body, Continuation<? super Response<CreateOtpSdkResponseBodyDto>> continuation);

    Object createPaymentOrder(String authorization, PaymentOrderRequestBody body, Continuation<? super Response<PaymentOrderResponseBodyDto>> continuation);

    /**
     * Takes the card id as a bare string and yields a Response of Unit, so only the response
     * status carries meaning, not a body.
     */
    Object removeCard(String authorization, String cardId, Continuation<? super Response<Unit>> continuation);

    Object requestBnplPaymentPlan(String authorization, PaymentBnplPlanRequestBody body, Continuation<? super Response<PaymentPlanBnplResponseBodyDto>> continuation);

    Object requestCardsByOrderId(String authorization, ListOfCardsWithOrderIdRequestBody body, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

    Object requestCardsByPurchase(String authorization, ListOfCardsWithPurchaseRequestBody body, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation);

    Object requestPaymentTokenByOrderId(String authorization, PaymentTokenWithOrderIdRequestBody body, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation);

    Object requestPaymentTokenByPurchase(String authorization, PaymentTokenWithPurchaseRequestBody body, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation);

    Object requestSessionIdByOrderId(String authorization, SessionIdWithOrderIdRequestBody body, Continuation<? super Response<SessionIdResponseBodyDto>> continuation);

    Object requestSessionIdByPurchase(String authorization, SessionIdWithPurchaseRequestBody body, Continuation<? super Response<SessionIdResponseBodyDto>> continuation);

    /**
     * Takes no authorization and no body, and the Response body is read as a raw String rather
     * than a DTO.
     */
    Object submitRequest(Continuation<? super Response<String>> paymentRequest);

    Object authorizeByOrderId(String authorization, AuthWithOrderIdRequestBody body, Continuation<? super Response<AuthResponseBodyDto>> continuation);

    Object authorizeByPurchase(String authorization, AuthWithPurchaseRequestBody body, Continuation<? super Response<AuthResponseBodyDto>> continuation);
}
