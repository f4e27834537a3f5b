/*
 * A contract for the payment SDK's shared state. It holds merchant purchase or order data,
 * session, auth, card-list and BNPL plan responses, and merchant settings such as URLs and
 * language. User info, stored responses and order screen data are exposed as StateFlows, which
 * always hold a current value for observers. It also tracks previous, current and next screen
 * request params.
 */
package app.payment;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.StateFlow;

import spay.sdk.data.dto.MerchantDataWithOrderId;
import spay.sdk.data.dto.MerchantDataWithPurchase;
import spay.sdk.domain.model.BnplPaymentData;
import spay.sdk.domain.model.Scenarios;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.PaymentToolInfo;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.UserInfo;

public interface SdkStore {

    /**
     * Selects what clearData drops; the scopes range from one stored response up to ALL_RESPONSES
     * and ALL.
     */
    public enum ClearScope {
        SESSION_ID,
        LIST_OF_CARDS,
        BNPL_PLAN,
        ALL_RESPONSES,
        ALL
    }

    /**
     * Purchase data and order data are two separate merchant inputs, each with its own getter and
     * setter.
     */
    public MerchantDataWithPurchase getPurchaseData();
    public void setPurchaseData(MerchantDataWithPurchase purchaseData);

    public MerchantDataWithOrderId getOrderData();
    public void setOrderData(MerchantDataWithOrderId orderData);

    public List<PaymentToolInfo> getPaymentTools();
    public BnplPaymentData getBnplPaymentData();
    public void setExtras(Map<String, String> extras);

    public String getReturnUrl();
    public String getFailUrl();
    public String getLanguage();
    public String getMerchantName();
    public boolean isBnplEnabled();

    public void reset();
    /**
     * Being a StateFlow, this always holds a current value, and collectors receive each later
     * update.
     */
    public StateFlow<UserInfo> getUserInfoFlow();
    public boolean isSessionActive();
    public void setSessionId(String sessionId);

    public String getMerchantToken();
    /**
     * The setter takes a raw success response, whose body the two getters below read back as a
     * SessionIdResponseBody.
     */
    public void setSessionResponse(ContentResponse.Success response);
    public ContentResponse<SessionIdResponseBody> getSessionIdResponse();
    public SessionIdResponseBody getSessionIdBody();

    public void setAuthResponse(ContentResponse<AuthResponseBody> response);
    public void setPhone(String phone);
    /**
     * The raw success set here is what getPlanResponse returns, typed with a
     * PaymentPlanBnplResponseBody body.
     */
    public void setPlansResponse(ContentResponse.Success response);
    public ContentResponse.Success<PaymentPlanBnplResponseBody> getPlanResponse();

    /**
     * Clears only the data named by the given scope.
     */
    public void clearData(ClearScope scope);
    public boolean isCardsLoaded();
    /**
     * The card response set here is what getCardsResponse returns. isCardsLoaded, and
     * isLoadingSkipped through it, report whether card data is present.
     */
    public void setCardsResponse(ContentResponse.Success response);

    public ContentResponse.Success<ListOfCardsResponseBody> getCardsResponse();
    public StateFlow<Map<String, String>> getResponsesFlow();
    public StateFlow<OrderScreenDataResponse> getOrderScreenFlow();

    public void setOrderScreenData(OrderScreenDataResponse data);

    public Scenarios getScenarios();
    public OrderScreenInteractorRequestParams getPreviousScreen();
    public OrderScreenInteractorRequestParams getCurrentScreen();
    /**
     * Next and current screens are set separately, while the previous screen can only be read.
     */
    public void setNextScreen(OrderScreenInteractorRequestParams screen);
    public void setCurrentScreen(OrderScreenInteractorRequestParams screen);

    /** The purchase scenario's order screen request params: the current screen's. */
    default OrderScreenInteractorRequestParams getPurchaseRequestParams() {
        // Without an override, this returns exactly what getCurrentScreen returns.
        return getCurrentScreen();
    }

    /** The card list was loaded already: a new request for it shows no loading screen. */
    default boolean isLoadingSkipped() {
        // Without an override, this delegates to isCardsLoaded, so both always agree unless an
        // implementation overrides one of them.
        return isCardsLoaded();
    }
}
