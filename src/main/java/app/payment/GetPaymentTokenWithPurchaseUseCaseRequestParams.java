/*
 * Pairs an authorization string with the request body for getting a payment token by purchase.
 * Both values are required to be non-null, and the class compares, hashes and prints by those two
 * values alone.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody;

public final class GetPaymentTokenWithPurchaseUseCaseRequestParams {
    public final String authorization;
    public final PaymentTokenWithPurchaseRequestBody request;

    public GetPaymentTokenWithPurchaseUseCaseRequestParams(String authorization, PaymentTokenWithPurchaseRequestBody paymentTokenWithPurchaseRequest) {
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(paymentTokenWithPurchaseRequest, "paymentTokenWithPurchaseRequest");
        this.authorization = authorization;
        this.request = paymentTokenWithPurchaseRequest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetPaymentTokenWithPurchaseUseCaseRequestParams)) {
            return false;
        }
        GetPaymentTokenWithPurchaseUseCaseRequestParams getPaymentTokenWithPurchaseUseCaseRequestParams = (GetPaymentTokenWithPurchaseUseCaseRequestParams) obj;
        return Intrinsics.areEqual(this.authorization, getPaymentTokenWithPurchaseUseCaseRequestParams.authorization) && Intrinsics.areEqual(this.request, getPaymentTokenWithPurchaseUseCaseRequestParams.request);
    }

    public final String toString() {
        // Labels the request field with the constructor parameter name,
        // paymentTokenWithPurchaseRequest, rather than the field name, request.
        return "GetPaymentTokenWithPurchaseUseCaseRequestParams(authorization=" + this.authorization + ", paymentTokenWithPurchaseRequest=" + this.request + ')';
    }

    public final int hashCode() {
        // Multiplies the authorization hash by 31 and adds the request hash; for example, hashes 2
        // and 5 give 67. Because equals uses the same two fields, equal objects always get equal
        // hashes.
        return this.request.hashCode() + (this.authorization.hashCode() * 31);
    }
}
