/*
 * Holds one payment session's in-memory state: the latest session, cards and BNPL plan responses,
 * the merchant order or purchase data, screen parameters and two token strings. It also holds
 * three observable values (user info, order screen data and a links map) in MutableStateFlows and
 * hands them out only as read-only StateFlows. Storing a cards or plans response rebuilds the
 * combined OrderScreenDataResponse from whichever of the two is currently a Success, and carries
 * over the more-than-one-card flag. The scenario, fail URL and merchant name depend on which
 * merchant data object is set, and clearData drops subsets of the state by scope.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.NoWhenBranchMatchedException;

import spay.sdk.data.dto.MerchantDataWithOrderId;
import spay.sdk.data.dto.MerchantDataWithPurchase;
import spay.sdk.domain.model.BnplPaymentData;
import spay.sdk.domain.model.Scenarios;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.PaymentToolInfo;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.UserInfo;

public final class PaymentSessionState implements SdkStore {

    /**
     * Set by setPhone and returned by getLanguage; no other member reads or writes it.
     */
    public String clientToken;

    /**
     * Any ContentResponse may be stored here, but readers use it only when it is a
     * ContentResponse.Success; anything else reads as absent.
     */
    public ContentResponse<SessionIdResponseBody> sessionIdResponse;

    public ContentResponse<ListOfCardsResponseBody> listOfCardsResponse;

    public ContentResponse<PaymentPlanBnplResponseBody> paymentPlanBnplResponse;

    public MerchantDataWithOrderId merchantDataWithOrderId;

    public MerchantDataWithPurchase merchantDataWithPurchase;

    public OrderScreenInteractorRequestParams currentScreen;

    /**
     * Set by setNextScreen and returned by getPreviousScreen.
     */
    public OrderScreenInteractorRequestParams pendingScreen;

    /**
     * Set by setSessionId and returned by getMerchantToken.
     */
    public String transactionId;

    public final MutableStateFlow<UserInfo> userInfoState = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<OrderScreenDataResponse> orderScreenDataState = StateFlowKt.MutableStateFlow(null);

    /**
     * Read-only view of orderScreenDataState, created once in the constructor, so
     * getOrderScreenFlow always returns the same instance; the merge methods read the current
     * value through it.
     */
    public final StateFlow<OrderScreenDataResponse> orderScreenDataFlow;

    public final MutableStateFlow<Map<String, String>> linksWithTitlesState;

    public PaymentSessionState() {
        StateFlow<OrderScreenDataResponse> orderScreenFlow = FlowKt.asStateFlow(orderScreenDataState);
        this.orderScreenDataFlow = orderScreenFlow;
        this.linksWithTitlesState = StateFlowKt.MutableStateFlow(null);
    }

    @Override
    public final List<PaymentToolInfo> getPaymentTools() {
        List<PaymentToolInfo> list = null;
        // Yields null when no cards response is stored, when it is not a Success, or when its body
        // is null; an empty list is returned as it is.
        ContentResponse.Success<ListOfCardsResponseBody> success2 = this.listOfCardsResponse instanceof ContentResponse.Success ? (ContentResponse.Success) this.listOfCardsResponse : null;
        if (success2 != null) {
            ListOfCardsResponseBody data = success2.getData();
            if (data != null) {
                list = data.getPaymentToolInfo();
            }
        }
        return list;
    }

    @Override
    public StateFlow<Map<String, String>> getResponsesFlow() {
        // Wraps the mutable state as a read-only StateFlow, so collectors can observe updates from
        // setExtras but cannot write them.
        return FlowKt.asStateFlow(linksWithTitlesState);
    }

    @Override
    public void setCurrentScreen(OrderScreenInteractorRequestParams currentScreen) {
        this.currentScreen = currentScreen;
    }

    @Override
    public void setAuthResponse(ContentResponse<AuthResponseBody> authResponseBody) {
        // Only a Success with a non-null body updates user info; an error response or null leaves
        // the previous value in place.
        ContentResponse.Success<AuthResponseBody> success2 = authResponseBody instanceof ContentResponse.Success ? (ContentResponse.Success) authResponseBody : null;
        if (success2 != null) {
            AuthResponseBody data = success2.getData();
            if (data != null) {
                userInfoState.setValue(data.getUserInfo().toModel());
            }
        }
    }

    @Override
    public void setNextScreen(OrderScreenInteractorRequestParams nextScreen) {
        pendingScreen = nextScreen;
    }

    @Override
    public void setOrderData(MerchantDataWithOrderId orderData) {
        merchantDataWithOrderId = orderData;
    }

    @Override
    public void setOrderScreenData(OrderScreenDataResponse orderScreenData) {
        Object obj;
        // A non-null argument only updates an existing value. If the flow is currently null, copy
        // is skipped and null is stored, and obj is still Unit, so the fallback below does not run
        // again.
        if (orderScreenData != null) {
            OrderScreenDataResponse value = orderScreenDataFlow.getValue();
            // The flag passed to copy is true when the new cards body has additionalCards equal to
            // TRUE; otherwise it is the MoneyFormatterKt.isGreaterThan check of the payment tool
            // count against 1, or false when the tool list is null.
            OrderScreenDataResponse copy = value != null ? value.copy(orderScreenData.getListOfCardsResponseBody(), orderScreenData.getPaymentPlanBnplResponseBody(), Intrinsics.areEqual(orderScreenData.getListOfCardsResponseBody().getAdditionalCards(), Boolean.TRUE) || (orderScreenData.getListOfCardsResponseBody().getPaymentToolInfo() != null ? MoneyFormatterKt.isGreaterThan(Integer.valueOf(orderScreenData.getListOfCardsResponseBody().getPaymentToolInfo().size()), 1) : false)) : null;
            this.orderScreenDataState.setValue(copy);
            obj = kotlin.Unit.INSTANCE;
        } else {
            obj = null;
        }
        // Reached only for a null argument, which clears the order screen data; clearData relies
        // on this through setOrderScreenData(null).
        if (obj == null) {
            this.orderScreenDataState.setValue(null);
        }
    }

    @Override
    public void setSessionResponse(ContentResponse.Success response) {
        // getReturnUrl, getSessionIdBody and isBnplEnabled read this stored response later.
        this.sessionIdResponse = response;
    }

    @Override
    public void setPlansResponse(ContentResponse.Success paymentPlanBnplResponseBodyContentResponse) {
        OrderScreenDataResponse orderScreenDataResponse = null;
        PaymentPlanBnplResponseBody paymentPlanBnplResponseBody = null;
        // Stored before the merge, so the Success check below sees the new plans response.
        this.paymentPlanBnplResponse = paymentPlanBnplResponseBodyContentResponse;
        MutableStateFlow<OrderScreenDataResponse> orderScreenState = this.orderScreenDataState;
        // Without a Success cards response that carries a body, orderScreenDataResponse stays null
        // and the state is cleared, so calling this before setCardsResponse wipes any current
        // order screen data.
        ContentResponse.Success<ListOfCardsResponseBody> success2 = this.listOfCardsResponse instanceof ContentResponse.Success ? (ContentResponse.Success) this.listOfCardsResponse : null;
        if (success2 != null) {
            ListOfCardsResponseBody data = success2.getData();
            if (data != null) {
                ContentResponse.Success<PaymentPlanBnplResponseBody> success3 = this.paymentPlanBnplResponse instanceof ContentResponse.Success ? (ContentResponse.Success) this.paymentPlanBnplResponse : null;
                if (success3 != null) {
                    paymentPlanBnplResponseBody = success3.getData();
                }
                // Here the more-than-one-card flag is only carried over from the current value and
                // never recomputed; a null current value gives false.
                orderScreenDataResponse = new OrderScreenDataResponse(data, paymentPlanBnplResponseBody, this.orderScreenDataFlow.getValue() != null && this.orderScreenDataFlow.getValue().getMoreThanOneCard());
            }
        }
        orderScreenState.setValue(orderScreenDataResponse);
    }

    @Override
    public void setSessionId(String sessionId) {
        this.transactionId = sessionId;
    }

    @Override
    public void setCardsResponse(ContentResponse.Success success) {
        OrderScreenDataResponse orderScreenDataResponse = null;
        PaymentPlanBnplResponseBody paymentPlanBnplResponseBody = null;
        // Assigned first, so the instanceof check below tests this argument: a non-null success
        // passes, and null fails and clears the state.
        this.listOfCardsResponse = success;
        MutableStateFlow<OrderScreenDataResponse> orderScreenState = this.orderScreenDataState;
        ContentResponse.Success success2 = this.listOfCardsResponse instanceof ContentResponse.Success ? success : null;
        if (success2 != null) {
            ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody) success2.getData();
            if (listOfCardsResponseBody != null) {
                ContentResponse.Success<PaymentPlanBnplResponseBody> success4 = this.paymentPlanBnplResponse instanceof ContentResponse.Success ? (ContentResponse.Success) this.paymentPlanBnplResponse : null;
                if (success4 != null) {
                    paymentPlanBnplResponseBody = success4.getData();
                }
                OrderScreenDataResponse value = this.orderScreenDataFlow.getValue();
                // Example: with a null current value and additionalCards TRUE the flag is true;
                // with a current flag of true and additionalCards FALSE it is still true, so a
                // flag that is already set survives a new cards response.
                orderScreenDataResponse = new OrderScreenDataResponse(listOfCardsResponseBody, paymentPlanBnplResponseBody, (value != null && value.getMoreThanOneCard()) || Intrinsics.areEqual(listOfCardsResponseBody.getAdditionalCards(), Boolean.TRUE));
            }
        }
        orderScreenState.setValue(orderScreenDataResponse);
    }

    @Override
    public StateFlow<UserInfo> getUserInfoFlow() {
        return FlowKt.asStateFlow(userInfoState);
    }

    @Override
    public OrderScreenInteractorRequestParams getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public OrderScreenInteractorRequestParams getPreviousScreen() {
        return pendingScreen;
    }

    @Override
    public MerchantDataWithOrderId getOrderData() {
        return merchantDataWithOrderId;
    }

    @Override
    public MerchantDataWithPurchase getPurchaseData() {
        return merchantDataWithPurchase;
    }

    @Override
    public StateFlow<OrderScreenDataResponse> getOrderScreenFlow() {
        return orderScreenDataFlow;
    }

    @Override
    public Scenarios getScenarios() {
        // Purchase data takes precedence: if both merchant data objects are set, the purchase
        // scenario is used, and with neither set the order-id scenario is reported.
        return merchantDataWithPurchase != null ? Scenarios.PurchaseScenario.INSTANCE : Scenarios.OrderIdScenario.INSTANCE;
    }

    @Override
    public String getMerchantToken() {
        return transactionId;
    }

    @Override
    public String getReturnUrl() {
        SessionIdResponseBody data;
        String sessionId;
        ContentResponse.Success<SessionIdResponseBody> success2 = this.sessionIdResponse instanceof ContentResponse.Success ? (ContentResponse.Success) this.sessionIdResponse : null;
        // Falls back to the literal "-1" when there is no Success session response, no body or no
        // session id; isBnplEnabled treats that value as disabled.
        return (success2 == null || (data = success2.getData()) == null || (sessionId = data.getSessionId()) == null) ? "-1" : sessionId;
    }

    @Override
    public String getFailUrl() {
        String authorization;
        String str = "";
        String orderAuthorization = null;
        // Returns the authorization from the merchant data that matches the scenario, or an empty
        // string when that data or its authorization is null.
        Scenarios scenarios = getScenarios();
        if (scenarios instanceof Scenarios.OrderIdScenario) {
            MerchantDataWithOrderId merchantDataWithOrderId2 = this.merchantDataWithOrderId;
            if (merchantDataWithOrderId2 != null) {
                orderAuthorization = merchantDataWithOrderId2.getAuthorization();
            }
            if (!(orderAuthorization == null)) {
                str = orderAuthorization;
            }
            return str;
        }
        if (scenarios instanceof Scenarios.PurchaseScenario) {
            MerchantDataWithPurchase merchantDataWithPurchase = this.merchantDataWithPurchase;
            if (merchantDataWithPurchase != null && (authorization = merchantDataWithPurchase.getAuthorization()) != null) {
                str = authorization;
            }
            return str;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getMerchantName() {
        // Returns the order number from the scenario's merchant data (from its nested purchase in
        // the purchase case), or null when any link in that chain is null.
        Scenarios scenarios = getScenarios();
        if (scenarios instanceof Scenarios.OrderIdScenario) {
            MerchantDataWithOrderId merchantDataWithOrderId = this.merchantDataWithOrderId;
            if (merchantDataWithOrderId != null) {
                return merchantDataWithOrderId.getOrderNumber();
            }
            return null;
        }
        if (!(scenarios instanceof Scenarios.PurchaseScenario)) {
            throw new NoWhenBranchMatchedException();
        }
        MerchantDataWithPurchase merchantDataWithPurchase = this.merchantDataWithPurchase;
        if (merchantDataWithPurchase != null) {
            MerchantDataWithPurchase.Purchase purchase = merchantDataWithPurchase.getPurchase();
            if (purchase != null) {
                return purchase.getOrderNumber();
            }
            return null;
        }
        return null;
    }

    @Override
    public void setPurchaseData(MerchantDataWithPurchase purchaseData) {
        this.merchantDataWithPurchase = purchaseData;
    }

    @Override
    public boolean isCardsLoaded() {
        // True only when a Success cards response carries a non-null, non-empty payment tool list.
        List<PaymentToolInfo> paymentTools = getPaymentTools();
        return !(paymentTools == null || paymentTools.isEmpty());
    }

    @Override
    public void setPhone(String clientToken) {
        this.clientToken = clientToken;
    }

    @Override
    public String getLanguage() {
        return clientToken;
    }

    @Override
    public void clearData(SdkStore.ClearScope pageName) {
        SdkStore.ClearScope analyticsEvent = pageName;
        // Branches on the enum ordinal, so reordering the SdkStore.ClearScope constants changes
        // what each scope clears; an ordinal outside 0 to 4 clears nothing.
        switch (analyticsEvent.ordinal()) {
            // Widest scope: drops every response, both merchant data objects, both screens, user
            // info, order screen data and the transaction id, while clientToken and the links map
            // are kept.
            case 4:
                this.sessionIdResponse = null;
                this.listOfCardsResponse = null;
                this.paymentPlanBnplResponse = null;
                this.userInfoState.setValue(null);
                this.merchantDataWithOrderId = null;
                this.merchantDataWithPurchase = null;
                this.currentScreen = null;
                this.pendingScreen = null;
                setOrderScreenData(null);
                this.transactionId = null;
                break;
            // Same as the widest scope but keeps the merchant data and both screens.
            case 3:
                this.sessionIdResponse = null;
                this.listOfCardsResponse = null;
                this.paymentPlanBnplResponse = null;
                this.userInfoState.setValue(null);
                setOrderScreenData(null);
                this.transactionId = null;
                break;
            // Each narrower scope drops one response and resets user info, and leaves the order
            // screen data as it is, even though that data was built from the dropped response.
            case 2:
                this.paymentPlanBnplResponse = null;
                this.userInfoState.setValue(null);
                break;
            case 1:
                this.listOfCardsResponse = null;
                this.userInfoState.setValue(null);
                break;
            case 0:
                this.sessionIdResponse = null;
                this.userInfoState.setValue(null);
                break;
        }
    }

    @Override
    public boolean isBnplEnabled() {
        String returnUrl = getReturnUrl();
        // True whenever getReturnUrl found a session id, that is, a Success session response whose
        // body has a non-null id other than "-1".
        return !Intrinsics.areEqual(returnUrl, "-1");
    }

    @Override
    public BnplPaymentData getBnplPaymentData() {
        // Ignores this object's state and delegates to the companion.
        return BnplPaymentData.Companion.getBnplPaymentData();
    }

    @Override
    public SessionIdResponseBody getSessionIdBody() {
        ContentResponse.Success<SessionIdResponseBody> success2 = this.sessionIdResponse instanceof ContentResponse.Success ? (ContentResponse.Success) this.sessionIdResponse : null;
        if (success2 != null) {
            return success2.getData();
        }
        return null;
    }

    @Override
    public ContentResponse<SessionIdResponseBody> getSessionIdResponse() {
        return sessionIdResponse;
    }

    @Override
    public ContentResponse.Success<PaymentPlanBnplResponseBody> getPlanResponse() {
        ContentResponse<PaymentPlanBnplResponseBody> contentResponse = this.paymentPlanBnplResponse;
        // Returns the stored plans response only when it is a Success, otherwise null;
        // getCardsResponse below does the same for cards.
        ContentResponse.Success success = contentResponse instanceof ContentResponse.Success ? (ContentResponse.Success) contentResponse : null;
        if (success != null) {
            return success;
        }
        return null;
    }

    @Override
    public ContentResponse.Success<ListOfCardsResponseBody> getCardsResponse() {
        ContentResponse<ListOfCardsResponseBody> contentResponse = this.listOfCardsResponse;
        ContentResponse.Success success = contentResponse instanceof ContentResponse.Success ? (ContentResponse.Success) contentResponse : null;
        if (success != null) {
            return success;
        }
        return null;
    }

    @Override
    public boolean isSessionActive() {
        // Active means order screen data is present; setPlansResponse or setCardsResponse without
        // a cards Success clears that data, and so does clearData at its two widest scopes.
        return this.orderScreenDataFlow.getValue() != null;
    }

    @Override
    public void setExtras(Map<String, String> linksWithTitles) {
        // Replaces the whole map; collectors of getResponsesFlow receive the new map, and an equal
        // map does not notify them again.
        linksWithTitlesState.setValue(linksWithTitles);
    }

    @Override
    public void reset() {
    }
}
