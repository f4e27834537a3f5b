package app.payment;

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
 * Adapts SdkApi and IpServiceApi to PaymentApi. Every method except fetchIpAddress forwards its
 * arguments and continuation unchanged to sPayApi and returns whatever that call returns. Nothing
 * is retried, cached or translated here, so errors and response shapes are exactly those of
 * sPayApi.
 */
public final class SPayApiDelegate implements PaymentApi {
    public final SdkApi sPayApi;
    public final IpServiceApi ipService;

    /**
     * The parameter ipServiceIp is stored as ipService. Both dependencies are final and set only
     * here.
     */
    public SPayApiDelegate(SdkApi sPayApi, IpServiceApi ipServiceIp) {
        fj.k_2.f(sPayApi, "sPayApi");
        fj.k_2.f(ipServiceIp, "ipServiceIp");
        this.sPayApi = sPayApi;
        this.ipService = ipServiceIp;
    }

    /**
     * Pure pass-through. The first string argument and the request body reach sPayApi as given,
     * including null or empty values.
     */
    @Override
    public Object createOtp(String str, CreateOtpSdkRequestBody createOtpSdkRequestBody, xi.d_2<? super qn.e0_2<CreateOtpSdkResponseBodyDto>> continuation) {
        return this.sPayApi.createOtp(str, createOtpSdkRequestBody, continuation);
    }

    @Override
    public Object createPaymentOrder(String str, PaymentOrderRequestBody paymentOrderRequestBody, xi.d_2<? super qn.e0_2<PaymentOrderResponseBodyDto>> continuation) {
        return this.sPayApi.createPaymentOrder(str, paymentOrderRequestBody, continuation);
    }

    @Override
    public Object listCardsWithOrderId(String str, ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody, xi.d_2<? super qn.e0_2<ListOfCardsResponseBodyDto>> continuation) {
        return this.sPayApi.listCardsWithOrderId(str, listOfCardsWithOrderIdRequestBody, continuation);
    }

    @Override
    public Object listCardsWithPurchase(String str, ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody, xi.d_2<? super qn.e0_2<ListOfCardsResponseBodyDto>> continuation) {
        return this.sPayApi.listCardsWithPurchase(str, listOfCardsWithPurchaseRequestBody, continuation);
    }

    @Override
    public Object authWithOrderId(String str, AuthWithOrderIdRequestBody authWithOrderIdRequestBody, xi.d_2<? super qn.e0_2<AuthResponseBodyDto>> continuation) {
        return this.sPayApi.authWithOrderId(str, authWithOrderIdRequestBody, continuation);
    }

    @Override
    public Object authWithPurchase(String str, AuthWithPurchaseRequestBody authWithPurchaseRequestBody, xi.d_2<? super qn.e0_2<AuthResponseBodyDto>> continuation) {
        return this.sPayApi.authWithPurchase(str, authWithPurchaseRequestBody, continuation);
    }

    @Override
    public Object confirmOtp(String str, ConfirmOtpRequestBody confirmOtpRequestBody, xi.d_2<? super qn.e0_2<ConfirmOtpResponseBodyDto>> continuation) {
        return this.sPayApi.confirmOtp(str, confirmOtpRequestBody, continuation);
    }

    /**
     * This is the only forwarding method that rewrites its input. Either identifier may be null
     * here, but sPayApi never receives null. A missing value is sent as "-1" instead.
     */
    @Override
    public Object getSessionStatus(String str, String secondStr, xi.d_2<? super qn.e0_2<ti.s_2>> continuation) {
        // The two substitutions are independent. With (null, "abc"), the call becomes
        // getSessionStatus("-1", "abc", continuation).
        if (str == null) {
            str = "-1";
        }
        if (secondStr == null) {
            secondStr = "-1";
        }
        return this.sPayApi.getSessionStatus(str, secondStr, continuation);
    }

    @Override
    public Object createSessionIdWithPurchase(String str, SessionIdWithPurchaseRequestBody sessionIdWithPurchaseRequestBody, xi.d_2<? super qn.e0_2<SessionIdResponseBodyDto>> continuation) {
        return this.sPayApi.createSessionIdWithPurchase(str, sessionIdWithPurchaseRequestBody, continuation);
    }

    @Override
    public Object createSessionIdWithOrderId(String str, SessionIdWithOrderIdRequestBody sessionIdWithOrderIdRequestBody, xi.d_2<? super qn.e0_2<SessionIdResponseBodyDto>> continuation) {
        return this.sPayApi.createSessionIdWithOrderId(str, sessionIdWithOrderIdRequestBody, continuation);
    }

    @Override
    public Object createPaymentPlanBnpl(String str, PaymentBnplPlanRequestBody paymentBnplPlanRequestBody, xi.d_2<? super qn.e0_2<PaymentPlanBnplResponseBodyDto>> continuation) {
        return this.sPayApi.createPaymentPlanBnpl(str, paymentBnplPlanRequestBody, continuation);
    }

    @Override
    public Object createPaymentTokenWithPurchase(String str, PaymentTokenWithPurchaseRequestBody paymentTokenWithPurchaseRequestBody, xi.d_2<? super qn.e0_2<PaymentTokenResponseBodyDto>> continuation) {
        return this.sPayApi.createPaymentTokenWithPurchase(str, paymentTokenWithPurchaseRequestBody, continuation);
    }

    @Override
    public Object createPaymentTokenWithOrderId(String str, PaymentTokenWithOrderIdRequestBody paymentTokenWithOrderIdRequestBody, xi.d_2<? super qn.e0_2<PaymentTokenResponseBodyDto>> continuation) {
        return this.sPayApi.createPaymentTokenWithOrderId(str, paymentTokenWithOrderIdRequestBody, continuation);
    }

    /**
     * This call goes to ipService, not sPayApi. The endpoint is fixed in this class, and the
     * caller only supplies ipRequest, so changing the target means editing this line.
     */
    @Override
    public Object fetchIpAddress(PaymentRequest ipRequest) {
        return this.ipService.fetchIpAddress("https://ip.sdk-gateway.example/sdk-api/getIp", ipRequest);
    }
}
