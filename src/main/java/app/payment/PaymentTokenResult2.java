/*
 * The result of a payment token request, as one of two value subclasses: Failure holds the API
 * error entity; Success holds the token response body and a flag recording whether the BNPL part
 * failed. Both require their object argument to be non-null and base equals and hashCode on their
 * fields, so results with equal contents compare equal.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import spay.sdk.domain.model.response.ErrorEntity;
import spay.sdk.domain.model.response.PaymentTokenResponseBody;

public abstract class PaymentTokenResult2 {

    public static final class Failure extends PaymentTokenResult2 {

        /**
         * Required; a null error entity throws in the constructor.
         */
        public final ErrorEntity sPayApiError;

        public Failure(ErrorEntity sPayApiError) {
            Intrinsics.checkNotNullParameter(sPayApiError, "sPayApiError");
            this.sPayApiError = sPayApiError;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Failure)) return false;

            Failure other = (Failure) obj;

            if (!Intrinsics.areEqual(this.sPayApiError, other.sPayApiError)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.sPayApiError.hashCode();
        }

        @Override
        public String toString() {
            // The printed form starts with "Error(" rather than the class name, so logs show
            // Error(...) for this type.
            return "Error(sPayApiError=" + this.sPayApiError + ')';
        }
    }

    public static final class Success extends PaymentTokenResult2 {

        public final PaymentTokenResponseBody tokenResponseBody;
        /**
         * Returned alongside the token, so a caller can receive a usable token even when this flag
         * is set.
         */
        public final boolean isBnplFailed;

        public Success(PaymentTokenResponseBody paymentTokenResponseBody, boolean isBnplFailed) {
            Intrinsics.checkNotNullParameter(paymentTokenResponseBody, "paymentTokenResponseBody");
            this.tokenResponseBody = paymentTokenResponseBody;
            this.isBnplFailed = isBnplFailed;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Success)) return false;

            Success other = (Success) obj;

            if (!Intrinsics.areEqual(this.tokenResponseBody, other.tokenResponseBody)) return false;
            if (this.isBnplFailed != other.isBnplFailed) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Multiplies the body hash by 31 and adds 1 when the flag is set: a body hash of 10
            // with true gives 311, and with false gives 310.
            return (this.tokenResponseBody.hashCode() * 31) + (isBnplFailed ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Success(paymentTokenResponseBody=" + this.tokenResponseBody + ", isBnplFailed=" + this.isBnplFailed + ')';
        }
    }
}
