/*
 * Pairs an authorization string with a session-id purchase request body as one immutable parameter
 * object, compared, hashed and printed by both fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody;

public final class GetSessionIdWithPurchaseParams {
    public final String authorization;
    public final SessionIdWithPurchaseRequestBody requestBody;

    public GetSessionIdWithPurchaseParams(final String authorization, final SessionIdWithPurchaseRequestBody requestBody) {
        super();
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        // The null-check message names the argument sessionIdWithPurchaseRequestBody although the
        // field is requestBody; toString prints that longer name too.
        Intrinsics.checkNotNullParameter(requestBody, "sessionIdWithPurchaseRequestBody");
        this.authorization = authorization;
        this.requestBody = requestBody;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetSessionIdWithPurchaseParams)) {
            return false;
        }
        final GetSessionIdWithPurchaseParams other = (GetSessionIdWithPurchaseParams)o;
        // Both fields are non-null after construction, so areEqual acts as plain equals; body
        // equality follows SessionIdWithPurchaseRequestBody.equals.
        return Intrinsics.areEqual(this.authorization, other.authorization) && Intrinsics.areEqual(this.requestBody, other.requestBody);
    }

    @Override
    public int hashCode() {
        // E.g. authorization "a" (hash 97) and a body hash of 2 give 97 * 31 + 2 = 3009.
        final int hash = this.authorization.hashCode();
        return hash * 31 + this.requestBody.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Printed under the label GetSessionIdWithPurchaseUseCaseRequestParams rather than the
        // class name.
        sb.append("GetSessionIdWithPurchaseUseCaseRequestParams(authorization=");
        sb.append(this.authorization);
        sb.append(", sessionIdWithPurchaseRequestBody=");
        sb.append(this.requestBody);
        sb.append(')');
        return sb.toString();
    }
}
