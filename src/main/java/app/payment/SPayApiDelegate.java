/*
 * Implements PaymentApi by forwarding each request to SdkApi, passing the string, request body and
 * continuation through unchanged. Two methods differ: submitRequest goes to IpServiceApi with a
 * fixed endpoint, and removeCard substitutes defaults for null arguments. Each method follows
 * Kotlin's continuation-passing convention, so the returned Object is either the Response or the
 * suspended marker, and the delegate returns whichever it receives. No method inspects or maps a
 * Response, so HTTP error codes and bodies reach the caller exactly as SdkApi produced them.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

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

public final class SPayApiDelegate implements PaymentApi {
    public final SdkApi sPayApi;
    public final IpServiceApi ipService;

    /**
     * Both collaborators are checked for null here, so a missing dependency fails at construction
     * rather than on the first request.
     */
    public SPayApiDelegate(SdkApi sPayApi, IpServiceApi ipServiceIp) {
        Intrinsics.checkNotNullParameter(sPayApi, "sPayApi");
        Intrinsics.checkNotNullParameter(ipServiceIp, "ipServiceIp");
        this.sPayApi = sPayApi;
        this.ipService = ipServiceIp;
    }

    @Override
    public Object createOtp(String str, CreateOtpSdkRequestBody createOtpSdkRequestBody, Continuation<? super Response<CreateOtpSdkResponseBodyDto>> continuation) {
        // The continuation is passed on rather than awaited, so suspension and cancellation are
        // handled by the SdkApi call itself.
        return this.sPayApi.createOtp(str, createOtpSdkRequestBody, continuation);
    }

    @Override
    public Object createPaymentOrder(String str, PaymentOrderRequestBody paymentOrderRequestBody, Continuation<? super Response<PaymentOrderResponseBodyDto>> continuation) {
        return this.sPayApi.createPaymentOrder(str, paymentOrderRequestBody, continuation);
    }

    /**
     * Order-id and purchase variants of the same request go to separate SdkApi methods; the
     * request body type decides which one a caller reaches.
     */
    @Override
    public Object requestCardsByOrderId(String str, ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation) {
        return this.sPayApi.listCardsWithOrderId(str, listOfCardsWithOrderIdRequestBody, continuation);
    }

    @Override
    public Object requestCardsByPurchase(String str, ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation) {
        return this.sPayApi.listCardsWithPurchase(str, listOfCardsWithPurchaseRequestBody, continuation);
    }

    /**
     * The same order-id and purchase split holds for the auth, session-id and payment-token
     * requests below.
     */
    @Override
    public Object authorizeByOrderId(String str, AuthWithOrderIdRequestBody authWithOrderIdRequestBody, Continuation<? super Response<AuthResponseBodyDto>> continuation) {
        return this.sPayApi.authWithOrderId(str, authWithOrderIdRequestBody, continuation);
    }

    @Override
    public Object authorizeByPurchase(String str, AuthWithPurchaseRequestBody authWithPurchaseRequestBody, Continuation<? super Response<AuthResponseBodyDto>> continuation) {
        return this.sPayApi.authWithPurchase(str, authWithPurchaseRequestBody, continuation);
    }

    @Override
    public Object confirmOtp(String str, ConfirmOtpRequestBody confirmOtpRequestBody, Continuation<? super Response<ConfirmOtpResponseBodyDto>> continuation) {
        return this.sPayApi.confirmOtp(str, confirmOtpRequestBody, continuation);
    }

    @Override
    public Object removeCard(String str, String secondStr, Continuation<? super Response<Unit>> continuation) {
        // A null in either argument is replaced with the string "-1", so SdkApi never receives
        // null here; for example, (null, "7") is sent as ("-1", "7").
        if (str == null) {
            str = "-1";
        }
        if (secondStr == null) {
            secondStr = "-1";
        }
        return this.sPayApi.getSessionStatus(str, secondStr, continuation);
    }

    @Override
    public Object requestSessionIdByPurchase(String str, SessionIdWithPurchaseRequestBody sessionIdWithPurchaseRequestBody, Continuation<? super Response<SessionIdResponseBodyDto>> continuation) {
        return this.sPayApi.createSessionIdWithPurchase(str, sessionIdWithPurchaseRequestBody, continuation);
    }

    @Override
    public Object requestSessionIdByOrderId(String str, SessionIdWithOrderIdRequestBody sessionIdWithOrderIdRequestBody, Continuation<? super Response<SessionIdResponseBodyDto>> continuation) {
        return this.sPayApi.createSessionIdWithOrderId(str, sessionIdWithOrderIdRequestBody, continuation);
    }

    @Override
    public Object requestBnplPaymentPlan(String str, PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, Continuation<? super Response<PaymentPlanBnplResponseBodyDto>> continuation) {
        return this.sPayApi.createPaymentPlanBnpl(str, paymentBnplPlanRequestBody, continuation);
    }

    @Override
    public Object requestPaymentTokenByPurchase(String str, PaymentTokenWithPurchaseRequestBody paymentTokenWithPurchaseRequestBody, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation) {
        return this.sPayApi.createPaymentTokenWithPurchase(str, paymentTokenWithPurchaseRequestBody, continuation);
    }

    @Override
    public Object requestPaymentTokenByOrderId(String str, PaymentTokenWithOrderIdRequestBody paymentTokenWithOrderIdRequestBody, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation) {
        // Token requests, like the rest, return the raw Retrofit Response, so a caller must check
        // isSuccessful before reading the body.
        return this.sPayApi.createPaymentTokenWithOrderId(str, paymentTokenWithOrderIdRequestBody, continuation);
    }

    /**
     * Unlike the other methods, this one takes no request data: the endpoint string is fixed in
     * code and only the continuation comes from the caller.
     */
    @Override
    public Object submitRequest(Continuation<? super Response<String>> ipRequest) {
        return this.ipService.fetchIpAddress("https://ip.sdk-gateway.example/sdk-api/getIp", ipRequest);
    }
}
