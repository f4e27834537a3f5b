/*
 * Pairs an authorization string with a purchase auth request body as one immutable parameter
 * object whose equality, hash and text form all use both fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody;

public final class GetAuthWithPurchaseParams {
    public final String authorization;
    public final AuthWithPurchaseRequestBody authWithPurchaseRequestBody;

    /**
     * A null for either argument throws before either field is assigned.
     */
    public GetAuthWithPurchaseParams(final String authorization, final AuthWithPurchaseRequestBody authWithPurchaseRequestBody) {
        super();
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(authWithPurchaseRequestBody, "authWithPurchaseRequestBody");
        this.authorization = authorization;
        this.authWithPurchaseRequestBody = authWithPurchaseRequestBody;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetAuthWithPurchaseParams)) {
            return false;
        }
        final GetAuthWithPurchaseParams other = (GetAuthWithPurchaseParams)o;
        // Neither field is null after construction, so areEqual acts as plain equals; whether two
        // bodies match depends on AuthWithPurchaseRequestBody's own equals.
        return Intrinsics.areEqual(this.authorization, other.authorization) && Intrinsics.areEqual(this.authWithPurchaseRequestBody, other.authWithPurchaseRequestBody);
    }

    @Override
    public int hashCode() {
        // Example: authorization "a" hashes to 97, and with a body hash of 5 the result is 97 * 31
        // + 5 = 3012.
        final int hash = this.authorization.hashCode();
        return hash * 31 + this.authWithPurchaseRequestBody.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Printed under the label GetAuthWithPurchaseUseCaseRequestParams rather than the class
        // name.
        sb.append("GetAuthWithPurchaseUseCaseRequestParams(authorization=");
        sb.append(this.authorization);
        sb.append(", authWithPurchaseRequestBody=");
        sb.append(this.authWithPurchaseRequestBody);
        sb.append(')');
        return sb.toString();
    }
}
