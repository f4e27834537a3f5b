/*
 * Models the steps and outcomes of a payment flow as PayFlowState subclasses: server responses,
 * user actions, OTP steps, error screens and data-less markers. Most data-carrying states reject
 * null required arguments with Intrinsics.checkNotNullParameter, keep them in final fields and
 * define equals, hashCode and toString over those fields, so two states with equal contents
 * compare equal. Hashes of two-field states follow firstHash * 31 + secondHash, with a null field
 * counted as 0. Marker states expose one INSTANCE each and keep Object identity equality, so they
 * are compared by reference.
 */
package app.payment;

import bankauth.BankIdResultModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Map;

import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ErrorEntity;
import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.PaymentToolInfo;
import spay.sdk.domain.model.response.SessionIdResponseBody;

/**
 * Declares no members of its own beyond constructors, so a state's meaning comes from which nested
 * subclass it is and from that subclass's fields.
 */
public abstract class PayFlowState {

    /**
     * Wraps a session-id response; equality and hash delegate to the body, so results built from
     * equal bodies are interchangeable as map or set keys.
     */
    public static final class SessionIdResult extends PayFlowState {

        public final SessionIdResponseBody sessionIdResponseBody;

        public SessionIdResult(SessionIdResponseBody sessionIdResponseBody) {
            // sessionIdResponseBody goes through Intrinsics.checkNotNullParameter before it is stored. Like every state
            // here, the field is final and set once.
            Intrinsics.checkNotNullParameter(sessionIdResponseBody, "sessionIdResponseBody");
            this.sessionIdResponseBody = sessionIdResponseBody;
        }

        @Override
        public final boolean equals(Object obj) {
            // The identity test is a shortcut; the instanceof test after it also rejects null,
            // because null is never an instance of any class.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionIdResult)) {
                return false;
            }
            SessionIdResult sessionIdResult = (SessionIdResult) obj;
            // Intrinsics.areEqual is null-safe: two nulls are equal, otherwise equals is called on
            // the first argument.
            if (!Intrinsics.areEqual(this.sessionIdResponseBody, sessionIdResult.sessionIdResponseBody)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This cannot throw on a null body, because the constructor already rejected one.
            return this.sessionIdResponseBody.hashCode();
        }

        @Override
        public final String toString() {
            return "SessionIdResult(sessionIdResponseBody=" + this.sessionIdResponseBody + ")";
        }
    }

    /**
     * Carries the bank-authentication result model; the constructor has no null check. toString
     * prints the field under a label that differs from the field name.
     */
    public static final class BankAuthResult extends PayFlowState {

        /**
         * This may be null; hashCode maps null to 0, and equals compares through Intrinsics.areEqual.
         */
        public final BankIdResultModel resultModel;

        public BankAuthResult(BankIdResultModel resultModel) {
            this.resultModel = resultModel;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BankAuthResult)) {
                return false;
            }
            BankAuthResult bankAuthResult = (BankAuthResult) obj;
            if (!Intrinsics.areEqual(this.resultModel, bankAuthResult.resultModel)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            BankIdResultModel model = this.resultModel;
            if (model == null) {
                return 0;
            }
            return model.hashCode();
        }

        @Override
        public final String toString() {
            return "BankAuthResult(sberIDResultModel=" + this.resultModel + ")";
        }
    }

    /**
     * Records a pay action with the chosen payment tool and the bnplEnabled flag. The tool is not
     * null-checked, so equals and hashCode both allow for a null tool.
     */
    public static final class OnPerformPayOrderAction extends PayFlowState {

        public final PaymentToolInfo selectedPaymentToolInfo;
        public final boolean bnplEnabled;

        public OnPerformPayOrderAction(PaymentToolInfo paymentToolInfo, boolean bnplEnabled) {
            this.selectedPaymentToolInfo = paymentToolInfo;
            this.bnplEnabled = bnplEnabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnPerformPayOrderAction)) {
                return false;
            }
            OnPerformPayOrderAction onPerformPayOrderAction = (OnPerformPayOrderAction) obj;
            if (!Intrinsics.areEqual(this.selectedPaymentToolInfo, onPerformPayOrderAction.selectedPaymentToolInfo)) {
                return false;
            }
            // The flag is compared only after the tools matched, so both fields must agree for
            // equality.
            return this.bnplEnabled == onPerformPayOrderAction.bnplEnabled;
        }

        @Override
        public final int hashCode() {
            PaymentToolInfo paymentToolInfo = this.selectedPaymentToolInfo;
            // Hash is toolHash * 31 + (bnplEnabled ? 1 : 0); a null tool with the flag set gives 0
            // * 31 + 1 = 1, and tool hash 10 with the flag clear gives 310.
            return (this.bnplEnabled ? 1 : 0) + ((paymentToolInfo == null ? 0 : paymentToolInfo.hashCode()) * 31);
        }

        @Override
        public final String toString() {
            return "OnPerformPayOrderAction(selectedPaymentToolInfo=" + this.selectedPaymentToolInfo + ", bnplEnabled=" + this.bnplEnabled + ")";
        }
    }

    /**
     * Pairs OTP creation parameters with a Function0 callback; both are required. Because equals
     * compares the callback object too, two requests with equal parameters but separate callback
     * objects are unequal unless the callback class overrides equals.
     */
    public static final class PerformCreateOTPRequest extends PayFlowState {

        public final CreateOtpSdkUseCaseParams request;
        /**
         * Any Function0<Unit> is accepted (TrackEventAction is the one the SDK passes).
         */
        public final Function0<Unit> actionOnSuccess;

        public PerformCreateOTPRequest(CreateOtpSdkUseCaseParams request, Function0<Unit> actionOnSuccess) {
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(actionOnSuccess, "actionOnSuccess");
            this.request = request;
            this.actionOnSuccess = actionOnSuccess;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PerformCreateOTPRequest)) {
                return false;
            }
            PerformCreateOTPRequest performCreateOTPRequest = (PerformCreateOTPRequest) obj;
            if (!Intrinsics.areEqual(this.request, performCreateOTPRequest.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionOnSuccess, performCreateOTPRequest.actionOnSuccess)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is requestHash * 31 + callbackHash; request hash 3 and callback hash 5 give 98.
            return this.actionOnSuccess.hashCode() + (this.request.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "PerformCreateOTPRequest(request=" + this.request + ", actionOnSuccess=" + this.actionOnSuccess + ")";
        }
    }

    /**
     * Carries a required LoadingStatus; equality, hash and toString all come from that one value.
     */
    public static final class Loading extends PayFlowState {

        public final LoadingStatus loadingStatus;

        public Loading(LoadingStatus loadingStatus) {
            Intrinsics.checkNotNullParameter(loadingStatus, "loadingStatus");
            this.loadingStatus = loadingStatus;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) obj;
            if (!Intrinsics.areEqual(this.loadingStatus, loading.loadingStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.loadingStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(loadingStatus=" + this.loadingStatus + ")";
        }
    }

    /**
     * Generic over the Checkable's type argument, which is erased at runtime. equals checks only
     * instanceof AskForFullEmission, so instances with different T but equal fields compare equal.
     */
    public static final class AskForFullEmission<T> extends PayFlowState {

        public final OrderScreenMode mode;
        public final Checkable<T> authResult;
        public final boolean isTokenRenewNeeded;

        /**
         * The parameter named checkable is stored as authResult.
         */
        public AskForFullEmission(OrderScreenMode mode, Checkable<T> checkable, boolean isTokenRenewNeeded) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
            // authResult may be null; only mode goes through Intrinsics.checkNotNullParameter.
            this.authResult = checkable;
            this.isTokenRenewNeeded = isTokenRenewNeeded;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AskForFullEmission)) {
                return false;
            }
            // This cast is unchecked; the other object's T is never verified, and the comparisons
            // below do not depend on it.
            AskForFullEmission<T> askForFullEmission = (AskForFullEmission<T>) obj;
            if (!Intrinsics.areEqual(this.mode, askForFullEmission.mode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.authResult, askForFullEmission.authResult)) {
                return false;
            }
            return this.isTokenRenewNeeded == askForFullEmission.isTokenRenewNeeded;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.mode.hashCode() * 31;
            Checkable<T> checkable = this.authResult;
            // Hash is ((modeHash * 31) + checkableHash) * 31 + flag; mode hash 2, a null checkable
            // and isTokenRenewNeeded true give (62 + 0) * 31 + 1 = 1923.
            return (this.isTokenRenewNeeded ? 1 : 0) + ((hashCode + (checkable == null ? 0 : checkable.hashCode())) * 31);
        }

        @Override
        public final String toString() {
            return "AskForFullEmission(mode=" + this.mode + ", authResult=" + this.authResult + ", isTokenRenewNeeded=" + this.isTokenRenewNeeded + ")";
        }
    }

    /**
     * Wraps a required auth response body, which alone drives equals and hashCode.
     */
    public static final class AuthResult extends PayFlowState {

        public final AuthResponseBody authResponseBody;

        public AuthResult(AuthResponseBody authResponseBody) {
            Intrinsics.checkNotNullParameter(authResponseBody, "authResponseBody");
            this.authResponseBody = authResponseBody;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthResult)) {
                return false;
            }
            AuthResult authResult = (AuthResult) obj;
            if (!Intrinsics.areEqual(this.authResponseBody, authResult.authResponseBody)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.authResponseBody.hashCode();
        }

        @Override
        public final String toString() {
            return "AuthResult(authResponseBody=" + this.authResponseBody + ")";
        }
    }

    /**
     * Wraps a required card-list response; OrderScreenSelectCard carries the same body type
     * together with a mode.
     */
    public static final class ListOfCardsResult extends PayFlowState {

        public final ListOfCardsResponseBody listOfCardsResponseBody;

        public ListOfCardsResult(ListOfCardsResponseBody listOfCardsResponseBody) {
            Intrinsics.checkNotNullParameter(listOfCardsResponseBody, "listOfCardsResponseBody");
            this.listOfCardsResponseBody = listOfCardsResponseBody;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListOfCardsResult)) {
                return false;
            }
            ListOfCardsResult listOfCardsResult = (ListOfCardsResult) obj;
            if (!Intrinsics.areEqual(this.listOfCardsResponseBody, listOfCardsResult.listOfCardsResponseBody)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.listOfCardsResponseBody.hashCode();
        }

        @Override
        public final String toString() {
            return "ListOfCardsResult(listOfCardsResponseBody=" + this.listOfCardsResponseBody + ")";
        }
    }

    /**
     * The constructor accepts only PayTokenStatus.Success while the field is typed PayTokenStatus,
     * so every instance built here holds a Success, yet readers of the field see only the wider
     * type.
     */
    public static final class PayTokenResult extends PayFlowState {

        public final PayTokenStatus payTokenStatus;

        public PayTokenResult(PayTokenStatus.Success success) {
            // The null-check label is payTokenStatus, so a failure reports that name rather than
            // the parameter name success.
            Intrinsics.checkNotNullParameter(success, "payTokenStatus");
            this.payTokenStatus = success;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayTokenResult)) {
                return false;
            }
            PayTokenResult payTokenResult = (PayTokenResult) obj;
            if (!Intrinsics.areEqual(this.payTokenStatus, payTokenResult.payTokenStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.payTokenStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "PayTokenResult(payTokenStatus=" + this.payTokenStatus + ")";
        }
    }

    /**
     * Carries a payment-token status together with an optional click callback; both take part in
     * equals and hashCode.
     */
    public static final class PayWithoutBnpl extends PayFlowState {

        public final PayTokenStatus payTokenStatus;
        public final Function0<Unit> continuePaymentClickAction;

        /**
         * Unlike PayTokenResult, this accepts any PayTokenStatus. continuePaymentClickAction is
         * not passed to Intrinsics.checkNotNullParameter and may be null.
         */
        public PayWithoutBnpl(PayTokenStatus payTokenStatus, Function0<Unit> continuePaymentClickAction) {
            Intrinsics.checkNotNullParameter(payTokenStatus, "payTokenStatus");
            this.payTokenStatus = payTokenStatus;
            this.continuePaymentClickAction = continuePaymentClickAction;
        }

        public final Function0<Unit> getContinuePaymentClickAction() {
            return continuePaymentClickAction;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayWithoutBnpl)) {
                return false;
            }
            PayWithoutBnpl payWithoutBnpl = (PayWithoutBnpl) obj;
            if (!Intrinsics.areEqual(this.payTokenStatus, payWithoutBnpl.payTokenStatus)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.continuePaymentClickAction, payWithoutBnpl.continuePaymentClickAction)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.payTokenStatus.hashCode() * 31;
            Function0<Unit> clickAction = this.continuePaymentClickAction;
            // Hash is statusHash * 31 + callbackHash with a null callback counted as 0; status
            // hash 4 and no callback give 124.
            return hashCode + (clickAction == null ? 0 : clickAction.hashCode());
        }

        @Override
        public final String toString() {
            return "PayWithoutBnpl(payTokenStatus=" + this.payTokenStatus + ", continuePaymentClickAction=" + this.continuePaymentClickAction + ")";
        }
    }

    /**
     * Error state for the OTP-creation step; the constructor's null-check label is errorResponse,
     * matching the field rather than the parameter name errorEntity.
     */
    public static final class ShowCreateOtpSdkResultError extends PayFlowState {

        public final ErrorEntity errorResponse;

        public ShowCreateOtpSdkResultError(ErrorEntity errorEntity) {
            Intrinsics.checkNotNullParameter(errorEntity, "errorResponse");
            this.errorResponse = errorEntity;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowCreateOtpSdkResultError)) {
                return false;
            }
            ShowCreateOtpSdkResultError showCreateOtpSdkResultError = (ShowCreateOtpSdkResultError) obj;
            if (!Intrinsics.areEqual(this.errorResponse, showCreateOtpSdkResultError.errorResponse)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.errorResponse.hashCode();
        }

        @Override
        public final String toString() {
            return "ShowCreateOtpSdkResultError(errorResponse=" + this.errorResponse + ")";
        }
    }

    /**
     * Error state for the OTP-confirmation step. It has the same shape as ShowPayResultError, but
     * equals tests instanceof its own class, so an instance of one never equals the other even
     * when both hold the same ErrorEntity.
     */
    public static final class ShowConfirmOtpCodeResultError extends PayFlowState {

        /**
         * The field name matches the label given to Intrinsics.checkNotNullParameter and used in toString. Keep the three
         * in step when renaming.
         */
        public final ErrorEntity sPayApiError;

        public ShowConfirmOtpCodeResultError(ErrorEntity errorEntity) {
            Intrinsics.checkNotNullParameter(errorEntity, "sPayApiError");
            this.sPayApiError = errorEntity;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowConfirmOtpCodeResultError)) {
                return false;
            }
            ShowConfirmOtpCodeResultError showConfirmOtpCodeResultError = (ShowConfirmOtpCodeResultError) obj;
            if (!Intrinsics.areEqual(this.sPayApiError, showConfirmOtpCodeResultError.sPayApiError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sPayApiError.hashCode();
        }

        @Override
        public final String toString() {
            return "ShowConfirmOtpCodeResultError(sPayApiError=" + this.sPayApiError + ")";
        }
    }

    /**
     * Error state for the pay step; holds a required ErrorEntity and compares by it alone.
     */
    public static final class ShowPayResultError extends PayFlowState {

        public final ErrorEntity sPayApiError;

        public ShowPayResultError(ErrorEntity errorEntity) {
            Intrinsics.checkNotNullParameter(errorEntity, "sPayApiError");
            this.sPayApiError = errorEntity;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowPayResultError)) {
                return false;
            }
            ShowPayResultError showPayResultError = (ShowPayResultError) obj;
            if (!Intrinsics.areEqual(this.sPayApiError, showPayResultError.sPayApiError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sPayApiError.hashCode();
        }

        @Override
        public final String toString() {
            return "ShowPayResultError(sPayApiError=" + this.sPayApiError + ")";
        }
    }

    /**
     * Wraps a required StateMarker under the name sessionStatus; equality, hash and toString come
     * from that marker.
     */
    public static final class SessionStatusResult extends PayFlowState {

        public final StateMarker sessionStatus;

        public SessionStatusResult(StateMarker stateMarker) {
            Intrinsics.checkNotNullParameter(stateMarker, "sessionStatus");
            this.sessionStatus = stateMarker;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionStatusResult)) {
                return false;
            }
            SessionStatusResult sessionStatusResult = (SessionStatusResult) obj;
            if (!Intrinsics.areEqual(this.sessionStatus, sessionStatusResult.sessionStatus)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sessionStatus.hashCode();
        }

        @Override
        public final String toString() {
            return "SessionStatusResult(sessionStatus=" + this.sessionStatus + ")";
        }
    }

    /**
     * Current OTP step result plus a timer value. Both fields take part in equality, so the same
     * OtpResult with a different timerTime is a different state.
     */
    public static final class OneTimePassword extends PayFlowState {

        /**
         * state goes through Intrinsics.checkNotNullParameter; timerTime is a plain long with no range check here.
         */
        public final OtpResult state;
        public final long timerTime;

        public OneTimePassword(OtpResult otpResult, long timerTime) {
            Intrinsics.checkNotNullParameter(otpResult, "state");
            this.state = otpResult;
            this.timerTime = timerTime;
        }

        public final OtpResult getState() {
            return this.state;
        }

        public final long getTimerTime() {
            return this.timerTime;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OneTimePassword)) {
                return false;
            }
            OneTimePassword oneTimePassword = (OneTimePassword) obj;
            if (!Intrinsics.areEqual(this.state, oneTimePassword.state)) {
                return false;
            }
            if (this.timerTime == oneTimePassword.timerTime) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode folds the 64-bit value to an int as (int)(t ^ (t >>> 32)); timerTime 5
            // with state hash 7 gives 5 + 7 * 31 = 222.
            return Long.hashCode(this.timerTime) + (this.state.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "OneTimePassword(state=" + this.state + ", timerTime=" + this.timerTime + ")";
        }
    }

    /**
     * Wraps a required payment-plan response; the constructor's null-check label is
     * bnplResponseBody.
     */
    public static final class BnplResult extends PayFlowState {

        public final PaymentPlanBnplResponseBody bnplResponseBody;

        public BnplResult(PaymentPlanBnplResponseBody paymentPlanBnplResponseBody) {
            Intrinsics.checkNotNullParameter(paymentPlanBnplResponseBody, "bnplResponseBody");
            this.bnplResponseBody = paymentPlanBnplResponseBody;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BnplResult)) {
                return false;
            }
            BnplResult bnplResult = (BnplResult) obj;
            if (!Intrinsics.areEqual(this.bnplResponseBody, bnplResult.bnplResponseBody)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.bnplResponseBody.hashCode();
        }

        @Override
        public final String toString() {
            return "BnplResult(bnplResponseBody=" + this.bnplResponseBody + ")";
        }
    }

    /**
     * Carries a string-to-string map of device parameters that did not pass.
     */
    public static final class DeviceFailedCheck extends PayFlowState {

        public final Map<String, String> notPassedDeviceParams;

        public DeviceFailedCheck(Map<String, String> map) {
            Intrinsics.checkNotNullParameter(map, "notPassedDeviceParams");
            // The map reference is stored as given, not copied, so later changes made through the
            // caller's reference change this state's equals and hashCode; Map.equals compares
            // entries, not order or implementation class.
            this.notPassedDeviceParams = map;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeviceFailedCheck)) {
                return false;
            }
            DeviceFailedCheck deviceFailedCheck = (DeviceFailedCheck) obj;
            if (!Intrinsics.areEqual(this.notPassedDeviceParams, deviceFailedCheck.notPassedDeviceParams)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.notPassedDeviceParams.hashCode();
        }

        @Override
        public final String toString() {
            return "DeviceFailedCheck(notPassedDeviceParams=" + this.notPassedDeviceParams + ")";
        }
    }

    /**
     * Order screen mode plus an optional uri; hash is modeHash * 31 + uriHash with a null uri
     * counted as 0, so mode hash 3 and no uri give 93.
     */
    public static final class OrderScreenData extends PayFlowState {

        public final OrderScreenMode mode;
        /**
         * uri may be null; only mode goes through Intrinsics.checkNotNullParameter.
         */
        public final String uri;

        public OrderScreenData(OrderScreenMode mode, String uri) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
            this.uri = uri;
        }

        public final OrderScreenMode getMode() {
            return this.mode;
        }

        public final String getUri() {
            return this.uri;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OrderScreenData)) {
                return false;
            }
            OrderScreenData orderScreenData = (OrderScreenData) obj;
            if (!Intrinsics.areEqual(this.mode, orderScreenData.mode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uri, orderScreenData.uri)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.mode.hashCode() * 31;
            String str = this.uri;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public final String toString() {
            // The prefix is built with a StringBuilder and passed, with uri and the closing
            // parenthesis, to StringUtils.appendAndGet.
            return StringUtils.appendAndGet(new StringBuilder("OrderScreenData(mode=").append(this.mode).append(", uri="), this.uri, ')');
        }
    }

    /**
     * Pairs an order screen mode with the card list to choose from; only mode has a getter, so
     * listOfCards is read through the public field.
     */
    public static final class OrderScreenSelectCard extends PayFlowState {

        public final OrderScreenMode mode;
        /**
         * Both mode and listOfCards go through Intrinsics.checkNotNullParameter before being stored.
         */
        public final ListOfCardsResponseBody listOfCards;

        public OrderScreenSelectCard(OrderScreenMode orderScreenMode, ListOfCardsResponseBody listOfCardsResponseBody) {
            Intrinsics.checkNotNullParameter(orderScreenMode, "mode");
            Intrinsics.checkNotNullParameter(listOfCardsResponseBody, "listOfCards");
            this.mode = orderScreenMode;
            this.listOfCards = listOfCardsResponseBody;
        }

        public final OrderScreenMode getMode() {
            return this.mode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OrderScreenSelectCard)) {
                return false;
            }
            OrderScreenSelectCard orderScreenSelectCard = (OrderScreenSelectCard) obj;
            if (!Intrinsics.areEqual(this.mode, orderScreenSelectCard.mode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.listOfCards, orderScreenSelectCard.listOfCards)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is listHash + modeHash * 31; mode hash 1 and list hash 9 give 40.
            return this.listOfCards.hashCode() + (this.mode.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "OrderScreenSelectCard(mode=" + this.mode + ", listOfCards=" + this.listOfCards + ")";
        }
    }

    /**
     * Holds only a required mode; two UserProfile states with the same mode are equal.
     */
    public static final class UserProfile extends PayFlowState {

        public final OrderScreenMode mode;

        public UserProfile(OrderScreenMode mode) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
        }

        public final OrderScreenMode getMode() {
            return this.mode;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserProfile)) {
                return false;
            }
            UserProfile userProfile = (UserProfile) obj;
            if (!Intrinsics.areEqual(this.mode, userProfile.mode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.mode.hashCode();
        }

        @Override
        public final String toString() {
            return "UserProfile(mode=" + this.mode + ")";
        }
    }

    /**
     * Data-less marker. None of the markers override equals, so equality is identity and checks
     * should compare with INSTANCE. The implicit public constructor still allows new instances,
     * and such an instance never equals INSTANCE.
     */
    public static final class Initial extends PayFlowState {

        public static final PayFlowState.Initial INSTANCE = new PayFlowState.Initial();
    }

    /**
     * Data-less marker like Initial; compare by reference with INSTANCE.
     */
    public static final class Finished extends PayFlowState {

        public static final PayFlowState.Finished INSTANCE = new PayFlowState.Finished();
    }

    /**
     * Data-less marker; its identity equality follows the same rule as Initial.
     */
    public static final class Idle extends PayFlowState {

        public static final PayFlowState.Idle INSTANCE = new PayFlowState.Idle();
    }

    /**
     * Data-less marker; only its class and its single INSTANCE distinguish it.
     */
    public static final class Cancelled extends PayFlowState {

        public static final PayFlowState.Cancelled INSTANCE = new PayFlowState.Cancelled();
    }

    /**
     * Data-less marker; compare by reference with INSTANCE.
     */
    public static final class Closed extends PayFlowState {

        public static final PayFlowState.Closed INSTANCE = new PayFlowState.Closed();
    }

    /**
     * Data-less marker; its identity equality follows the same rule as Initial.
     */
    public static final class Started extends PayFlowState {

        public static final PayFlowState.Started INSTANCE = new PayFlowState.Started();
    }

    /**
     * Data-less marker; compare by reference with INSTANCE.
     */
    public static final class Shown extends PayFlowState {

        public static final PayFlowState.Shown INSTANCE = new PayFlowState.Shown();
    }

    /**
     * Data-less marker; only its class and its single INSTANCE distinguish it.
     */
    public static final class Reset extends PayFlowState {

        public static final PayFlowState.Reset INSTANCE = new PayFlowState.Reset();
    }

    /**
     * Data-less marker; compare by reference with INSTANCE.
     */
    public static final class Dismissed extends PayFlowState {

        public static final PayFlowState.Dismissed INSTANCE = new PayFlowState.Dismissed();
    }

    /**
     * Error state carrying a required description; equality and hash use the text alone, so two
     * errors with the same message are equal.
     */
    public static final class ExceptionError extends PayFlowState {

        public final String description;

        public ExceptionError(String str) {
            Intrinsics.checkNotNullParameter(str, "description");
            this.description = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExceptionError)) {
                return false;
            }
            ExceptionError exceptionError = (ExceptionError) obj;
            if (!Intrinsics.areEqual(this.description, exceptionError.description)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.description.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label is Exception( rather than the class name.
            return StringUtils.appendAndGet(new StringBuilder("Exception(description="), this.description, ')');
        }
    }

    /**
     * Takes no arguments and always stores the same fixed literal, so every TimeoutError equals
     * every other and all share one hashCode.
     */
    public static final class TimeoutError extends PayFlowState {

        public final String description;

        public TimeoutError() {
            Intrinsics.checkNotNullParameter("Время ожидания ответа от сервера истекло", "description");
            this.description = "Время ожидания ответа от сервера истекло";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeoutError)) {
                return false;
            }
            TimeoutError timeoutError = (TimeoutError) obj;
            if (!Intrinsics.areEqual(this.description, timeoutError.description)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.description.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label is TimeoutException( rather than the class name.
            return StringUtils.appendAndGet(new StringBuilder("TimeoutException(description="), this.description, ')');
        }
    }

    /**
     * Holds a Function1 taking a Continuation, the shape of a Kotlin suspend function with no
     * parameters.
     */
    public static final class NoInternetConnectionError extends PayFlowState {

        public final Function1<Continuation<? super Unit>, Object> caller;

        public NoInternetConnectionError(Function1<? super Continuation<? super Unit>, ? extends Object> caller) {
            // The cast only narrows the wildcard type to the field's exact type; it creates no new
            // object, and the unchecked generic cast cannot fail at runtime.
            this.caller = (Function1<Continuation<? super Unit>, Object>) (Function1) caller;
        }

        public final Function1<Continuation<? super Unit>, Object> getCaller() {
            return this.caller;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoInternetConnectionError)) {
                return false;
            }
            NoInternetConnectionError noInternetConnectionError = (NoInternetConnectionError) obj;
            // Equality compares the caller objects through Intrinsics.areEqual, so it depends on how those
            // function objects define equals.
            if (!Intrinsics.areEqual(this.caller, noInternetConnectionError.caller)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Function1<Continuation<? super Unit>, Object> function = this.caller;
            // The constructor does not null-check caller, so a null caller hashes to 0.
            if (function == null) {
                return 0;
            }
            return function.hashCode();
        }

        @Override
        public final String toString() {
            return "NoInternetConnectionError(caller=" + this.caller + ")";
        }
    }

    /**
     * Called implicitly by every nested state's constructor; it does nothing.
     */
    public PayFlowState() {}

    // Delegates to the no-argument constructor; the argument is ignored.
    public PayFlowState(int i) {
        this();
    }
}
