/*
 * Pairs an authorization string with a payment order request body as one immutable parameter
 * object; equality, hash and text form all use both fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.PaymentOrderRequestBody;

public final class GetPaymentOrderParams {
    public final String authorization;
    public final PaymentOrderRequestBody paymentOrderRequestBody;

    /**
     * A null for either argument throws before any field is assigned.
     */
    public GetPaymentOrderParams(final String authorization, final PaymentOrderRequestBody paymentOrderRequestBody) {
        super();
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(paymentOrderRequestBody, "paymentOrderRequestBody");
        this.authorization = authorization;
        this.paymentOrderRequestBody = paymentOrderRequestBody;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetPaymentOrderParams)) {
            return false;
        }
        final GetPaymentOrderParams other = (GetPaymentOrderParams)o;
        // Both fields are non-null once constructed, so areEqual reduces to equals; body equality
        // is whatever PaymentOrderRequestBody.equals defines.
        return Intrinsics.areEqual(this.authorization, other.authorization) && Intrinsics.areEqual(this.paymentOrderRequestBody, other.paymentOrderRequestBody);
    }

    @Override
    public int hashCode() {
        // E.g. authorization "a" (hash 97) with a body hashing to 1 gives 97 * 31 + 1 = 3008.
        final int hash = this.authorization.hashCode();
        return hash * 31 + this.paymentOrderRequestBody.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Printed under the label GetPaymentOrderUseCaseRequestParams rather than the class name.
        sb.append("GetPaymentOrderUseCaseRequestParams(authorization=");
        sb.append(this.authorization);
        sb.append(", paymentOrderRequestBody=");
        sb.append(this.paymentOrderRequestBody);
        sb.append(')');
        return sb.toString();
    }
}
