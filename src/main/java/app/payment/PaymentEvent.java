/*
 * Defines the events the payment flow's state handling consumes: requests to show or change
 * screens, results and errors from auth, OTP, device-check, session and pay calls, and actions
 * that carry a function. Each event with fields acts as an immutable value whose equals, hashCode
 * and toString cover every field, so events built from equal inputs compare equal. Most
 * constructors reject null through Intrinsics.checkNotNullParameter, failing at creation rather
 * than when the event is handled; AskForFullEmissionEvent and HandleBankAuthorizationEvent accept
 * a null payload. Payload-free events offer a shared instance field.
 */
package app.payment;

import bankauth.BankIdResultModel;
import loading.PaymentLoading;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.ErrorEntity;
import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.PaymentToolInfo;
import spay.sdk.domain.model.response.SessionIdResponseBody;

/**
 * Base class with no state of its own. Each subclass is final and its equals starts with an
 * instanceof check on that exact class, so the concrete type is part of an event's identity.
 */
public abstract class PaymentEvent {

    /**
     * Carries a screen mode, an auth result and a boolean flag. Only mode is checked for null:
     * authResult may be null, equals treats two nulls as matching, and hashCode counts a null as
     * 0.
     */
    public static final class AskForFullEmissionEvent<T> extends PaymentEvent {
        public final ScreenMode mode;
        public final Checkable<T> authResult;
        public final boolean isTokenRenewNeeded;

        public AskForFullEmissionEvent(ScreenMode mode, Checkable<T> authResult, boolean isTokenRenewNeeded) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
            this.authResult = authResult;
            this.isTokenRenewNeeded = isTokenRenewNeeded;
        }

        /**
         * Identity short-circuits first; instanceof then rejects null and every other event type,
         * because instanceof is false for null.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AskForFullEmissionEvent)) {
                return false;
            }
            // Raw cast: T is erased, so an event holding a Checkable<String> can equal one holding
            // a Checkable<Integer> whenever the two Checkables are equal.
            AskForFullEmissionEvent askForFullEmissionEvent = (AskForFullEmissionEvent) obj;
            if (!Intrinsics.areEqual(this.mode, askForFullEmissionEvent.mode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.authResult, askForFullEmissionEvent.authResult)) {
                return false;
            }
            return this.isTokenRenewNeeded == askForFullEmissionEvent.isTokenRenewNeeded;
        }

        public final int hashCode() {
            // Standard 31-multiplier mix of the three fields in declaration order; e.g. mode hash
            // 2, null authResult and flag true give (2*31+0)*31+1 = 1923.
            int hashCode = this.mode.hashCode() * 31;
            Checkable<T> checkable = this.authResult;
            return ((hashCode + (checkable == null ? 0 : checkable.hashCode())) * 31) + (this.isTokenRenewNeeded ? 1 : 0);
        }

        public final String toString() {
            // The printed label is AskForFullEmission, without the Event suffix of the class name.
            return "AskForFullEmission(mode=" + this.mode + ", authResult=" + this.authResult + ", isTokenRenewNeeded=" + this.isTokenRenewNeeded + ")";
        }
    }

    /**
     * Wraps a single mandatory ScreenType.
     */
    public static final class ChangeScreenTypeEvent extends PaymentEvent {
        public final ScreenType screenType;

        public ChangeScreenTypeEvent(ScreenType screenType) {
            Intrinsics.checkNotNullParameter(screenType, "screenType");
            this.screenType = screenType;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangeScreenTypeEvent)) {
                return false;
            }
            // Compares screenType by identity with == rather than equals, so two events match only
            // when they hold the same ScreenType object; hashCode stays consistent because one
            // object always yields one hash.
            return this.screenType == ((ChangeScreenTypeEvent) obj).screenType;
        }

        public final int hashCode() {
            return this.screenType.hashCode();
        }

        public final String toString() {
            return "ChangeScreenType(screenType=" + this.screenType + ")";
        }
    }

    /**
     * Payload-free event: reuse the shared instance. There is no equals override, so equality is
     * identity and a freshly constructed CloseFlowEvent is not equal to instance, even though the
     * public constructor allows building one.
     */
    public static final class CloseFlowEvent extends PaymentEvent {
        public static final CloseFlowEvent instance = new CloseFlowEvent();

        public CloseFlowEvent() {
        }
    }

    /**
     * Same payload-free pattern as CloseFlowEvent: compare against instance by identity.
     */
    public static final class DismissScreenEvent extends PaymentEvent {
        public static final DismissScreenEvent instance = new DismissScreenEvent();

        public DismissScreenEvent() {
        }
    }

    /**
     * Wraps a required auth response body; equality and hash defer to AuthResponseBody's own
     * equals and hashCode.
     */
    public static final class HandleAuthDataEvent extends PaymentEvent {
        public final AuthResponseBody authResponseBody;

        public HandleAuthDataEvent(AuthResponseBody authResponseBody) {
            Intrinsics.checkNotNullParameter(authResponseBody, "authResponseBody");
            this.authResponseBody = authResponseBody;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleAuthDataEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.authResponseBody, ((HandleAuthDataEvent) obj).authResponseBody);
        }

        public final int hashCode() {
            return this.authResponseBody.hashCode();
        }

        public final String toString() {
            return "HandleAuthData(authResponseBody=" + this.authResponseBody + ")";
        }
    }

    /**
     * The only single-field event that accepts null: the constructor does no check, equals matches
     * two null models through Intrinsics.areEqual, and hashCode returns 0 for null.
     */
    public static final class HandleBankAuthorizationEvent extends PaymentEvent {
        public final BankIdResultModel bankIdResultModel;

        public HandleBankAuthorizationEvent(BankIdResultModel bankIdResultModel) {
            this.bankIdResultModel = bankIdResultModel;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleBankAuthorizationEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.bankIdResultModel, ((HandleBankAuthorizationEvent) obj).bankIdResultModel);
        }

        public final int hashCode() {
            BankIdResultModel model = this.bankIdResultModel;
            // This null guard matches the unchecked constructor; without it hashCode would throw
            // NullPointerException for a null model.
            if (model == null) {
                return 0;
            }
            return model.hashCode();
        }

        public final String toString() {
            return "HandleBankAuthorization(sberIDResultModel=" + this.bankIdResultModel + ")";
        }
    }

    /**
     * Error counterpart of HandleConfirmOtpResultEvent, holding a required ErrorEntity.
     */
    public static final class HandleConfirmOtpErrorEvent extends PaymentEvent {
        public final ErrorEntity errorResponse;

        public HandleConfirmOtpErrorEvent(ErrorEntity errorResponse) {
            Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
            this.errorResponse = errorResponse;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleConfirmOtpErrorEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.errorResponse, ((HandleConfirmOtpErrorEvent) obj).errorResponse);
        }

        public final int hashCode() {
            return this.errorResponse.hashCode();
        }

        public final String toString() {
            return "HandleConfirmOtpError(errorResponse=" + this.errorResponse + ")";
        }
    }

    /**
     * Carries an OtpResult and a long timer value. Both take part in equality, so the same result
     * with a different timerTime is a different event.
     */
    public static final class HandleConfirmOtpResultEvent extends PaymentEvent {
        public final OtpResult result;
        public final long timerTime;

        public HandleConfirmOtpResultEvent(OtpResult result, long timerTime) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
            this.timerTime = timerTime;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleConfirmOtpResultEvent)) {
                return false;
            }
            HandleConfirmOtpResultEvent handleConfirmOtpResultEvent = (HandleConfirmOtpResultEvent) obj;
            if (!Intrinsics.areEqual(this.result, handleConfirmOtpResultEvent.result)) {
                return false;
            }
            return this.timerTime == handleConfirmOtpResultEvent.timerTime;
        }

        public final int hashCode() {
            // Long.hashCode folds the 64 bits as (int)(v ^ (v >>> 32)); e.g. timerTime 60000
            // hashes to 60000, which is added to the result's hash times 31.
            return Long.hashCode(this.timerTime) + (this.result.hashCode() * 31);
        }

        public final String toString() {
            return "HandleConfirmOtpResult(result=" + this.result + ", timerTime=" + this.timerTime + ")";
        }
    }

    /**
     * Error counterpart of HandleCreateOtpSdkResultEvent. It never equals a
     * HandleConfirmOtpErrorEvent holding an equal ErrorEntity, because equals checks the exact
     * class.
     */
    public static final class HandleCreateOtpSdkErrorEvent extends PaymentEvent {
        public final ErrorEntity errorResponse;

        public HandleCreateOtpSdkErrorEvent(ErrorEntity errorResponse) {
            Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
            this.errorResponse = errorResponse;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleCreateOtpSdkErrorEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.errorResponse, ((HandleCreateOtpSdkErrorEvent) obj).errorResponse);
        }

        public final int hashCode() {
            return this.errorResponse.hashCode();
        }

        public final String toString() {
            return "HandleCreateOtpSdkError(errorResponse=" + this.errorResponse + ")";
        }
    }

    /**
     * Same fields and hash scheme as HandleConfirmOtpResultEvent, but a separate final class, so
     * the instanceof check in equals keeps the two from ever comparing equal.
     */
    public static final class HandleCreateOtpSdkResultEvent extends PaymentEvent {
        public final OtpResult result;
        public final long timerTime;

        public HandleCreateOtpSdkResultEvent(OtpResult result, long timerTime) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
            this.timerTime = timerTime;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleCreateOtpSdkResultEvent)) {
                return false;
            }
            HandleCreateOtpSdkResultEvent handleCreateOtpSdkResultEvent = (HandleCreateOtpSdkResultEvent) obj;
            if (!Intrinsics.areEqual(this.result, handleCreateOtpSdkResultEvent.result)) {
                return false;
            }
            return this.timerTime == handleCreateOtpSdkResultEvent.timerTime;
        }

        public final int hashCode() {
            return Long.hashCode(this.timerTime) + (this.result.hashCode() * 31);
        }

        public final String toString() {
            return "HandleCreateOtpSdkResult(result=" + this.result + ", timerTime=" + this.timerTime + ")";
        }
    }

    /**
     * Wraps a required DeviceCheckResult; equality and hash defer to that object.
     */
    public static final class HandleDeviceCheckEvent extends PaymentEvent {
        public final DeviceCheckResult deviceCheckStatus;

        public HandleDeviceCheckEvent(DeviceCheckResult deviceCheckStatus) {
            Intrinsics.checkNotNullParameter(deviceCheckStatus, "deviceCheckStatus");
            this.deviceCheckStatus = deviceCheckStatus;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleDeviceCheckEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.deviceCheckStatus, ((HandleDeviceCheckEvent) obj).deviceCheckStatus);
        }

        public final int hashCode() {
            return this.deviceCheckStatus.hashCode();
        }

        public final String toString() {
            return "HandleDeviceCheck(deviceCheckStatus=" + this.deviceCheckStatus + ")";
        }
    }

    /**
     * Wraps a required PayFlowState in a field named exception; equality and hash defer to the
     * state object.
     */
    public static final class HandleExceptionEvent extends PaymentEvent {
        public final PayFlowState exception;

        public HandleExceptionEvent(PayFlowState exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleExceptionEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.exception, ((HandleExceptionEvent) obj).exception);
        }

        public final int hashCode() {
            return this.exception.hashCode();
        }

        public final String toString() {
            return "HandleException(exception=" + this.exception + ")";
        }
    }

    /**
     * Wraps a required PayStatus; equality and hash defer to PayStatus.
     */
    public static final class HandlePayResultEvent extends PaymentEvent {
        public final PayStatus payStatus;

        public HandlePayResultEvent(PayStatus payStatus) {
            Intrinsics.checkNotNullParameter(payStatus, "payStatus");
            this.payStatus = payStatus;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandlePayResultEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.payStatus, ((HandlePayResultEvent) obj).payStatus);
        }

        public final int hashCode() {
            return this.payStatus.hashCode();
        }

        public final String toString() {
            return "HandlePayResult(payStatus=" + this.payStatus + ")";
        }
    }

    /**
     * Wraps a required PaymentTokenResult2; equality and hash defer to it.
     */
    public static final class HandlePayTokenResultEvent extends PaymentEvent {
        public final PaymentTokenResult2 result;

        public HandlePayTokenResultEvent(PaymentTokenResult2 result) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandlePayTokenResultEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.result, ((HandlePayTokenResultEvent) obj).result);
        }

        public final int hashCode() {
            return this.result.hashCode();
        }

        public final String toString() {
            return "HandlePayTokenResult(result=" + this.result + ")";
        }
    }

    /**
     * Wraps a required SessionIdResponseBody; equality and hash defer to it.
     */
    public static final class HandleSessionIdDataEvent extends PaymentEvent {
        public final SessionIdResponseBody sessionIdResponseBody;

        public HandleSessionIdDataEvent(SessionIdResponseBody sessionIdResponseBody) {
            Intrinsics.checkNotNullParameter(sessionIdResponseBody, "sessionIdResponseBody");
            this.sessionIdResponseBody = sessionIdResponseBody;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleSessionIdDataEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.sessionIdResponseBody, ((HandleSessionIdDataEvent) obj).sessionIdResponseBody);
        }

        public final int hashCode() {
            return this.sessionIdResponseBody.hashCode();
        }

        public final String toString() {
            return "HandleSessionIdData(sessionIdResponseBody=" + this.sessionIdResponseBody + ")";
        }
    }

    /**
     * Wraps a required StateMarker; equality and hash defer to it.
     */
    public static final class HandleSessionStatusEvent extends PaymentEvent {
        public final StateMarker sessionStatus;

        public HandleSessionStatusEvent(StateMarker sessionStatus) {
            Intrinsics.checkNotNullParameter(sessionStatus, "sessionStatus");
            this.sessionStatus = sessionStatus;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HandleSessionStatusEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.sessionStatus, ((HandleSessionStatusEvent) obj).sessionStatus);
        }

        public final int hashCode() {
            return this.sessionStatus.hashCode();
        }

        public final String toString() {
            return "HandleSessionStatus(sessionStatus=" + this.sessionStatus + ")";
        }
    }

    /**
     * Payload-free and compared by identity like CloseFlowEvent; reuse instance.
     */
    public static final class ResetStateEvent extends PaymentEvent {
        public static final ResetStateEvent instance = new ResetStateEvent();

        public ResetStateEvent() {
        }
    }

    /**
     * Payload-free and compared by identity; reuse instance rather than constructing a new one.
     */
    public static final class RetryEvent extends PaymentEvent {
        public static final RetryEvent instance = new RetryEvent();

        public RetryEvent() {
        }
    }

    /**
     * Payload-free and compared by identity; reuse instance.
     */
    public static final class ShowErrorScreenEvent extends PaymentEvent {
        public static final ShowErrorScreenEvent instance = new ShowErrorScreenEvent();

        public ShowErrorScreenEvent() {
        }
    }

    /**
     * Payload-free and compared by identity; reuse instance.
     */
    public static final class ShowHomeScreenEvent extends PaymentEvent {
        public static final ShowHomeScreenEvent instance = new ShowHomeScreenEvent();

        public ShowHomeScreenEvent() {
        }
    }

    /**
     * Wraps a required PaymentLoading value; equality and hash defer to it.
     */
    public static final class ShowLoadingScreenEvent extends PaymentEvent {
        public final PaymentLoading paymentLoading;

        public ShowLoadingScreenEvent(PaymentLoading paymentLoading) {
            Intrinsics.checkNotNullParameter(paymentLoading, "paymentLoading");
            this.paymentLoading = paymentLoading;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowLoadingScreenEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.paymentLoading, ((ShowLoadingScreenEvent) obj).paymentLoading);
        }

        public final int hashCode() {
            return this.paymentLoading.hashCode();
        }

        public final String toString() {
            return "ShowLoadingScreen(paymentLoading=" + this.paymentLoading + ")";
        }
    }

    /**
     * The constructor accepts only a ScreenMode.Agreement, but the field is declared as
     * ScreenMode, so readers see the broader type and must cast to reach Agreement members; uri is
     * required as well.
     */
    public static final class ShowOrderBnplAgreementScreenEvent extends PaymentEvent {
        public final ScreenMode mode;
        public final String uri;

        public ShowOrderBnplAgreementScreenEvent(ScreenMode.Agreement mode, String uri) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.mode = mode;
            this.uri = uri;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowOrderBnplAgreementScreenEvent)) {
                return false;
            }
            // Mode is compared before uri, and the first mismatch returns false.
            ShowOrderBnplAgreementScreenEvent showOrderBnplAgreementScreenEvent = (ShowOrderBnplAgreementScreenEvent) obj;
            if (!Intrinsics.areEqual(this.mode, showOrderBnplAgreementScreenEvent.mode)) {
                return false;
            }
            return Intrinsics.areEqual(this.uri, showOrderBnplAgreementScreenEvent.uri);
        }

        public final int hashCode() {
            // Mixes mode, then uri; e.g. mode hash 3 and uri hash 5 give 5 + 3*31 = 98.
            return this.uri.hashCode() + (this.mode.hashCode() * 31);
        }

        public final String toString() {
            return "ShowOrderBnplAgreementScreen(mode=" + this.mode + ", uri=" + this.uri + ")";
        }
    }

    /**
     * Accepts any ScreenMode, unlike the agreement and profile events, whose constructors narrow
     * the mode subtype.
     */
    public static final class ShowOrderScreenEvent extends PaymentEvent {
        public final ScreenMode mode;

        public ShowOrderScreenEvent(ScreenMode mode) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowOrderScreenEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.mode, ((ShowOrderScreenEvent) obj).mode);
        }

        public final int hashCode() {
            return this.mode.hashCode();
        }

        public final String toString() {
            return "ShowOrderScreenEvent(mode=" + this.mode + ")";
        }
    }

    /**
     * Both mode and the card list are required. Equality compares the whole
     * ListOfCardsResponseBody, so any difference in the list yields a different event.
     */
    public static final class ShowSelectCardScreenEvent extends PaymentEvent {
        public final ListOfCardsResponseBody listOfCards;
        public final ScreenMode mode;

        public ShowSelectCardScreenEvent(ScreenMode mode, ListOfCardsResponseBody listOfCards) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intrinsics.checkNotNullParameter(listOfCards, "listOfCards");
            this.mode = mode;
            this.listOfCards = listOfCards;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowSelectCardScreenEvent)) {
                return false;
            }
            ShowSelectCardScreenEvent showSelectCardScreenEvent = (ShowSelectCardScreenEvent) obj;
            if (!Intrinsics.areEqual(this.mode, showSelectCardScreenEvent.mode)) {
                return false;
            }
            return Intrinsics.areEqual(this.listOfCards, showSelectCardScreenEvent.listOfCards);
        }

        public final int hashCode() {
            // Card list hash plus mode hash times 31; e.g. list hash 7 and mode hash 2 give 7 + 62
            // = 69.
            return this.listOfCards.hashCode() + (this.mode.hashCode() * 31);
        }

        public final String toString() {
            return "ShowSelectCardScreenEvent(mode=" + this.mode + ", listOfCards=" + this.listOfCards + ")";
        }
    }

    /**
     * Payload-free and compared by identity; reuse instance.
     */
    public static final class ShowSuccessScreenEvent extends PaymentEvent {
        public static final ShowSuccessScreenEvent instance = new ShowSuccessScreenEvent();

        public ShowSuccessScreenEvent() {
        }
    }

    /**
     * The constructor narrows the mode to ScreenMode.UserProfile, while the field keeps the wider
     * ScreenMode type.
     */
    public static final class ShowUserProfileEvent extends PaymentEvent {
        public final ScreenMode mode;

        public ShowUserProfileEvent(ScreenMode.UserProfile mode) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowUserProfileEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.mode, ((ShowUserProfileEvent) obj).mode);
        }

        public final int hashCode() {
            return this.mode.hashCode();
        }

        public final String toString() {
            return "ShowUserProfile(mode=" + this.mode + ")";
        }
    }

    /**
     * Every subclass here calls this no-arg constructor implicitly; the base class keeps no state
     * to initialise.
     */
    public PaymentEvent() {
    }

    /**
     * Ignores its int argument and delegates to the no-arg constructor, so it leaves nothing
     * different on the instance.
     */
    public PaymentEvent(int i) {
        this();
    }

    /**
     * Request to pay with the selected payment tool, carrying two flags. The constructor order is
     * (OTP flag, tool, BNPL flag): the two booleans sit on either side of the tool, so swapping
     * them still compiles and silently changes the request.
     */
    public static final class PerformPayOrderAction extends PaymentEvent {
        public final boolean isBnplEnabled;
        public final boolean isRequestOtpRequired;
        public final PaymentToolInfo selectedPaymentToolInfo;

        public PerformPayOrderAction(boolean isRequestOtpRequired, PaymentToolInfo selectedPaymentToolInfo, boolean isBnplEnabled) {
            Intrinsics.checkNotNullParameter(selectedPaymentToolInfo, "selectedPaymentToolInfo");
            this.isRequestOtpRequired = isRequestOtpRequired;
            this.selectedPaymentToolInfo = selectedPaymentToolInfo;
            this.isBnplEnabled = isBnplEnabled;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PerformPayOrderAction)) {
                return false;
            }
            // The first flag is checked before the tool and the second flag, and any mismatch
            // returns false at once.
            PerformPayOrderAction performPayOrderAction = (PerformPayOrderAction) obj;
            if (this.isRequestOtpRequired != performPayOrderAction.isRequestOtpRequired) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedPaymentToolInfo, performPayOrderAction.selectedPaymentToolInfo)) {
                return false;
            }
            return this.isBnplEnabled == performPayOrderAction.isBnplEnabled;
        }

        public final int hashCode() {
            // Mixes the OTP flag first, then the tool, then the BNPL flag; e.g. tool hash 10, OTP
            // true and BNPL false give (10 + 1*31)*31 + 0 = 1271.
            return ((this.selectedPaymentToolInfo.hashCode() + ((this.isRequestOtpRequired ? 1 : 0) * 31)) * 31) + (this.isBnplEnabled ? 1 : 0);
        }

        public final String toString() {
            return "PerformPayOrderAction(isRequestOTPRequired=" + this.isRequestOtpRequired + ", selectedPaymentToolInfo=" + this.selectedPaymentToolInfo
                    + ", isBnplEnabled=" + this.isBnplEnabled + ")";
        }
    }

    /**
     * The constructor requires a ConfirmOtpCodeEffect, which must be a Function0<Unit> for the
     * assignment to compile. The event only holds the effect; nothing in this class invokes it.
     */
    public static final class PerformConfirmOtpCodeAction extends PaymentEvent {
        public final Function0<Unit> effect;

        public PerformConfirmOtpCodeAction(ConfirmOtpCodeEffect effect) {
            Intrinsics.checkNotNullParameter(effect, "effect");
            this.effect = effect;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PerformConfirmOtpCodeAction)) {
                return false;
            }
            // Equality delegates to the effect's equals; unless the effect type overrides it, two
            // actions are equal only when they hold the same effect object.
            return Intrinsics.areEqual(this.effect, ((PerformConfirmOtpCodeAction) obj).effect);
        }

        public final int hashCode() {
            return this.effect.hashCode();
        }

        public final String toString() {
            return "PerformConfirmOtpCodeAction(effect=" + this.effect + ")";
        }
    }

    /**
     * Same shape as PerformConfirmOtpCodeAction, but with the parameter widened to
     * Function0<Unit>; the effect is only stored, and equality and hash defer to the function
     * object.
     */
    public static final class PerformCreateOtpSdkAction extends PaymentEvent {
        public final Function0<Unit> effect;

        /**
         * Any Function0<Unit> is accepted (StartOtpFlowAction is the one the SDK passes).
         */
        public PerformCreateOtpSdkAction(Function0<Unit> effect) {
            Intrinsics.checkNotNullParameter(effect, "effect");
            this.effect = effect;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PerformCreateOtpSdkAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.effect, ((PerformCreateOtpSdkAction) obj).effect);
        }

        public final int hashCode() {
            return this.effect.hashCode();
        }

        public final String toString() {
            return "PerformCreateOtpSdkAction(effect=" + this.effect + ")";
        }
    }
}
