/*
 * Pairs an authorization string with an order-id auth request body as one immutable parameter
 * object that is compared, hashed and printed by both fields together.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody;

public final class GetAuthWithOrderIdParams {
    public final AuthWithOrderIdRequestBody authWithOrderIdRequestBody;
    public final String authorization;

    /**
     * Both arguments are required; a null for either throws before any field is set.
     */
    public GetAuthWithOrderIdParams(final String authorization, final AuthWithOrderIdRequestBody authWithOrderIdRequestBody) {
        super();
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(authWithOrderIdRequestBody, "authWithOrderIdRequestBody");
        this.authorization = authorization;
        this.authWithOrderIdRequestBody = authWithOrderIdRequestBody;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetAuthWithOrderIdParams)) {
            return false;
        }
        final GetAuthWithOrderIdParams other = (GetAuthWithOrderIdParams)o;
        // Neither field can be null after construction, so areEqual acts as plain equals here;
        // whether two bodies match depends on AuthWithOrderIdRequestBody's own equals.
        return Intrinsics.areEqual(this.authorization, other.authorization) && Intrinsics.areEqual(this.authWithOrderIdRequestBody, other.authWithOrderIdRequestBody);
    }

    @Override
    public int hashCode() {
        // E.g. an authorization of "a" (hash 97) and a body hashing to 0 give 97 * 31 + 0 = 3007.
        final int hash = this.authorization.hashCode();
        return hash * 31 + this.authWithOrderIdRequestBody.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Printed under the label GetAuthWithOrderIdUseCaseRequestParams rather than the class
        // name.
        sb.append("GetAuthWithOrderIdUseCaseRequestParams(authorization=");
        sb.append(this.authorization);
        sb.append(", authWithOrderIdRequestBody=");
        sb.append(this.authWithOrderIdRequestBody);
        sb.append(')');
        return sb.toString();
    }
}
