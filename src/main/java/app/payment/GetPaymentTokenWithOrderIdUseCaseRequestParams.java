/*
 * Immutable pair of an authorization string and a payment-token request body, bundled as the input
 * for a token request by order id. Both parts are required, and equality, hashing and the text
 * form all cover both.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody;

public final class GetPaymentTokenWithOrderIdUseCaseRequestParams {

    public final String authorization;
    public final PaymentTokenWithOrderIdRequestBody paymentTokenWithOrderIdRequestBody;

    public GetPaymentTokenWithOrderIdUseCaseRequestParams(String authorization, PaymentTokenWithOrderIdRequestBody paymentTokenWithOrderIdRequestBody) {
        // Both null checks run before any field is set, so an instance never holds a null part,
        // and hashCode relies on that.
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(paymentTokenWithOrderIdRequestBody, "paymentTokenWithOrderIdRequestBody");
        this.authorization = authorization;
        this.paymentTokenWithOrderIdRequestBody = paymentTokenWithOrderIdRequestBody;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof GetPaymentTokenWithOrderIdUseCaseRequestParams)) return false;
        GetPaymentTokenWithOrderIdUseCaseRequestParams that = (GetPaymentTokenWithOrderIdUseCaseRequestParams) other;
        if (!Intrinsics.areEqual(this.authorization, that.authorization)) return false;
        if (!Intrinsics.areEqual(this.paymentTokenWithOrderIdRequestBody, that.paymentTokenWithOrderIdRequestBody)) return false;

        return true;
    }

    public int hashCode() {
        // The hash is authorization's hash times 31 plus the body's hash. For example,
        // authorization "a" (hash 97) and a body hashing to 1 give 97*31+1 = 3008.
        int result = this.authorization.hashCode();
        result = result * 31 + this.paymentTokenWithOrderIdRequestBody.hashCode();
        return result;
    }

    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetPaymentTokenWithOrderIdUseCaseRequestParams(authorization=");
        sb.append(this.authorization);
        sb.append(", paymentTokenWithOrderIdRequestBody=");
        sb.append(this.paymentTokenWithOrderIdRequestBody);
        sb.append(')');

        return sb.toString();
    }

}
