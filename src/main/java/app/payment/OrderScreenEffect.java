/*
 * A family of one-off effects the order screen can emit. Effects without data are nested
 * singletons reached through their instance field; they don't override equals, so equality is
 * identity and callers should use the shared instance. Effects that carry data are value classes
 * whose equals, hashCode and toString come from their fields, so two effects with equal payloads
 * are equal. RedirectLauncher2 acts on Redirect only.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import spay.sdk.domain.model.BiometricSuggestionModel;

public abstract class OrderScreenEffect {

    /**
     * Stateless effect. Compare it with instance, because a separately constructed Back would not
     * equal it.
     */
    public static final class Back extends OrderScreenEffect {
        public static final Back instance = new Back();
    }
    public static final class Cancel extends OrderScreenEffect {
        public static final Cancel instance = new Cancel();
    }

    public static final class ClosePayment extends OrderScreenEffect {
        public static final ClosePayment instance = new ClosePayment();
    }

    public static final class Dismiss extends OrderScreenEffect {
        public static final Dismiss instance = new Dismiss();
    }

    public static final class Finish extends OrderScreenEffect {
        public static final Finish instance = new Finish();
    }
    public static final class HideLoading extends OrderScreenEffect {
        public static final HideLoading instance = new HideLoading();
    }

    /**
     * Carries a Kotlin function that takes a Continuation, the form a suspending function takes
     * when seen from Java. Equality compares the function objects with Intrinsics.areEqual, so
     * Kotlin lambdas, which don't define their own equals, match only when they are the same
     * object.
     */
    public static final class NoInternetConnectionError extends OrderScreenEffect {
        public final Function1<Continuation<? super Unit>, Object> caller;

        public NoInternetConnectionError(Function1<? super Continuation<? super Unit>, ? extends Object> function1) {
            // An unchecked cast that only narrows the wildcard type; the same function object is
            // stored.
            this.caller = (Function1<Continuation<? super Unit>, Object>) function1;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NoInternetConnectionError)) return false;

            NoInternetConnectionError other = (NoInternetConnectionError) obj;

            if (!Intrinsics.areEqual(this.caller, other.caller)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            Function1 function1 = this.caller;
            // The constructor does not null-check caller, so hashCode maps null to 0. This matches
            // areEqual, which treats two nulls as equal.
            return function1 != null ? function1.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "NoInternetConnectionError(caller=" + this.caller + ')';
        }
    }

    /**
     * Carries a phone string. The constructor throws on null, so equals and hashCode use it
     * without guards.
     */
    public static final class OneTimePassword extends OrderScreenEffect {

        public final String phone;

        public OneTimePassword(String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phone = phone;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof OneTimePassword)) return false;

            OneTimePassword other = (OneTimePassword) obj;

            if (!Intrinsics.areEqual(this.phone, other.phone)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.phone.hashCode();
        }

        @Override
        public String toString() {
            return StringUtils.appendAndGet(new StringBuilder("OneTimePassword(phone="), this.phone, ')');
        }
    }

    /**
     * Wraps a non-null PayStatus. Equality and hash follow PayStatus's own equals and hashCode, so
     * whether two Pay effects match depends on how that type defines equality.
     */
    public static final class Pay extends OrderScreenEffect {

        public final PayStatus payStatus;

        public Pay(PayStatus payStatus) {
            Intrinsics.checkNotNullParameter(payStatus, "payStatus");
            this.payStatus = payStatus;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Pay)) return false;

            Pay other = (Pay) obj;

            if (!Intrinsics.areEqual(this.payStatus, other.payStatus)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.payStatus.hashCode();
        }

        @Override
        public String toString() {
            return "Pay(payStatus=" + this.payStatus + ')';
        }
    }

    public static final class ProceedToPay extends OrderScreenEffect {
    public static final ProceedToPay instance = new ProceedToPay();
    }

    public static final class Redirect extends OrderScreenEffect {
        public static final Redirect instance = new Redirect();
    }

    public static final class Retry extends OrderScreenEffect {
        public static final Retry instance = new Retry();
    }
    /**
     * Carries the BiometricSuggestionModel for the alert. The model is required, and equality is
     * delegated to it.
     */
    public static final class ShowBiometricSuggestionAlert extends OrderScreenEffect {

        public final BiometricSuggestionModel biometricSuggestionModel;

        public ShowBiometricSuggestionAlert(BiometricSuggestionModel biometricSuggestionModel) {
            Intrinsics.checkNotNullParameter(biometricSuggestionModel, "biometricSuggestionModel");
            this.biometricSuggestionModel = biometricSuggestionModel;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ShowBiometricSuggestionAlert)) return false;

            ShowBiometricSuggestionAlert other = (ShowBiometricSuggestionAlert) obj;

            if (!Intrinsics.areEqual(this.biometricSuggestionModel, other.biometricSuggestionModel)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.biometricSuggestionModel.hashCode();
        }

        @Override
        public String toString() {
            return "ShowBiometricSuggestionAlert(biometricSuggestionModel=" + this.biometricSuggestionModel + ')';
        }
    }

    /**
     * Keeps the list exactly as passed, without copying. A later change to that list therefore
     * shows in this effect and changes its hashCode.
     */
    public static final class ShowFullEmissionAuth extends OrderScreenEffect {

        public final List<Authenticator> authenticators;

        public ShowFullEmissionAuth(List<? extends Authenticator> authenticators) {
            Intrinsics.checkNotNullParameter(authenticators, "authenticators");
            this.authenticators = (List<Authenticator>) authenticators;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ShowFullEmissionAuth)) return false;

            ShowFullEmissionAuth other = (ShowFullEmissionAuth) obj;

            // List equality is element by element and depends on order, so the same authenticators
            // in a different order are not equal.
            if (!Intrinsics.areEqual(this.authenticators, other.authenticators)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.authenticators.hashCode();
        }

        @Override
        public String toString() {
            return "ShowFullEmissionAuth(authenticators=" + this.authenticators + ')';
        }
    }

    /**
     * Wraps a required LoadingStatus. It is compared and hashed through that status.
     */
    public static final class ShowLoading extends OrderScreenEffect {

        public final LoadingStatus loadingStatus;

        public ShowLoading(LoadingStatus loadingStatus) {
            Intrinsics.checkNotNullParameter(loadingStatus, "loadingStatus");
            this.loadingStatus = loadingStatus;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ShowLoading)) return false;

            ShowLoading other = (ShowLoading) obj;

            if (!Intrinsics.areEqual(this.loadingStatus, other.loadingStatus)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.loadingStatus.hashCode();
        }

        @Override
        public String toString() {
            return "ShowLoading(loadingStatus=" + this.loadingStatus + ')';
        }
    }

    /**
     * Carries a required mode, a flag for whether any cards are available, and an optional
     * selected card index. selectedCard may be null, and equals handles that through areEqual.
     */
    public static final class OrderScreenData extends OrderScreenEffect {

        public final CardMode mode;
        public final boolean noCardsAvailable;
        public final Integer selectedCard;

        public OrderScreenData(CardMode mode, boolean noCardsAvailable, Integer selectedCard) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
            this.noCardsAvailable = noCardsAvailable;
            this.selectedCard = selectedCard;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof OrderScreenData)) return false;

            OrderScreenData other = (OrderScreenData) obj;

            if (!Intrinsics.areEqual(this.mode, other.mode)) return false;
            if (this.noCardsAvailable != other.noCardsAvailable) return false;
            if (!Intrinsics.areEqual(this.selectedCard, other.selectedCard)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31; true counts as 1 and a
            // null selectedCard as 0. With a mode hash of 5, true and card 2: (5*31+1)*31+2 =
            // 4838.
            return (((this.mode.hashCode() * 31) + (noCardsAvailable ? 1 : 0)) * 31)
                    + (selectedCard == null ? 0 : selectedCard.hashCode());
        }

        @Override
        public String toString() {
            return "OrderScreenData(mode=" + this.mode + ", noCardsAvailable=" + this.noCardsAvailable + ", selectedCard=" + this.selectedCard + ')';
        }
    }
}
