// Stand-in for the SberPay SDK's app.payment.LocalPaymentApi (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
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

/**
 * The gateway of the LOCAL environment (SdkEnvironment.LOCAL), answering in-process without a
 * network: signing in and session ids answer a local session id made from the hash of the
 * merchant's authorization; nothing can be paid locally, so cards, plans, orders, OTPs, payment
 * tokens, card removal and the IP address look-up answer the gateway's error 503 with an error body.
 * Every answer is returned at once (the calls never suspend).
 */
public final class LocalPaymentApi implements PaymentApi {
    public final Context context;
    public final HashUtility hashUtility;

    public LocalPaymentApi(Context context, HashUtility hashUtility) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hashUtility, "hashUtility");
        this.context = context;
        this.hashUtility = hashUtility;
    }

    private String sessionId(String authorization) {
        return "local-" + Integer.toHexString(hashUtility.hash(String.valueOf(authorization)));
    }

    private static <T> Response<T> unavailable() {
        return Response.error(503, ResponseBody.create(MediaType.get("application/json"),
                "{\"errorCode\":\"LOCAL\",\"description\":\"Not available in the local environment\"}"));
    }

    @Override
    public Object confirmOtp(String authorization, ConfirmOtpRequestBody body, Continuation<? super Response<ConfirmOtpResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object createOtp(String authorization, CreateOtpSdkRequestBody body, Continuation<? super Response<CreateOtpSdkResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object createPaymentOrder(String authorization, PaymentOrderRequestBody body, Continuation<? super Response<PaymentOrderResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object removeCard(String authorization, String cardId, Continuation<? super Response<Unit>> continuation) {
        return unavailable();
    }

    @Override
    public Object requestBnplPaymentPlan(String authorization, PaymentBnplPlanRequestBody body, Continuation<? super Response<PaymentPlanBnplResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object requestCardsByOrderId(String authorization, ListOfCardsWithOrderIdRequestBody body, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object requestCardsByPurchase(String authorization, ListOfCardsWithPurchaseRequestBody body, Continuation<? super Response<ListOfCardsResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object requestPaymentTokenByOrderId(String authorization, PaymentTokenWithOrderIdRequestBody body, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object requestPaymentTokenByPurchase(String authorization, PaymentTokenWithPurchaseRequestBody body, Continuation<? super Response<PaymentTokenResponseBodyDto>> continuation) {
        return unavailable();
    }

    @Override
    public Object requestSessionIdByOrderId(String authorization, SessionIdWithOrderIdRequestBody body, Continuation<? super Response<SessionIdResponseBodyDto>> continuation) {
        return Response.success(new SessionIdResponseBodyDto(sessionId(authorization), false));
    }

    @Override
    public Object requestSessionIdByPurchase(String authorization, SessionIdWithPurchaseRequestBody body, Continuation<? super Response<SessionIdResponseBodyDto>> continuation) {
        return Response.success(new SessionIdResponseBodyDto(sessionId(authorization), false));
    }

    @Override
    public Object submitRequest(Continuation<? super Response<String>> paymentRequest) {
        return unavailable();
    }

    @Override
    public Object authorizeByOrderId(String authorization, AuthWithOrderIdRequestBody body, Continuation<? super Response<AuthResponseBodyDto>> continuation) {
        return Response.success(new AuthResponseBodyDto(sessionId(authorization), null));
    }

    @Override
    public Object authorizeByPurchase(String authorization, AuthWithPurchaseRequestBody body, Continuation<? super Response<AuthResponseBodyDto>> continuation) {
        return Response.success(new AuthResponseBodyDto(sessionId(authorization), null));
    }
}
