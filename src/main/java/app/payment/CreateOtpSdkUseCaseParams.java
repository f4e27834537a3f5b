/*
 * Bundles the inputs for creating an OTP through the SDK: an authorization string, the request
 * body and the index of the selected card, plus a timerTime fixed at 45000 for every instance. The
 * constructor rejects a null authorization or request through Kotlin intrinsics, and equals,
 * hashCode and toString compare, hash and print all four fields by value.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody;

public final class CreateOtpSdkUseCaseParams {
    public final String authorization;
    public final CreateOtpSdkRequestBody createOtpSdkRequest;
    /**
     * Set by the initializer rather than the constructor, so no two instances ever differ here,
     * even though equals and hashCode include it.
     */
    public final long timerTime = 45000;
    public final int selectedCard;

    public CreateOtpSdkUseCaseParams(String authorization, CreateOtpSdkRequestBody createOtpSdkRequest, int selectedCard) {
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(createOtpSdkRequest, "createOtpSdkRequest");
        this.authorization = authorization;
        this.createOtpSdkRequest = createOtpSdkRequest;
        this.selectedCard = selectedCard;
    }

    public final String toString() {
        return "CreateOtpSdkUseCaseParams(authorization=" + this.authorization + ", createOtpSdkRequest=" + this.createOtpSdkRequest + ", selectedCard=" + this.selectedCard + ", timerTime=" + this.timerTime + ')';
    }

    public final int hashCode() {
        // Chains the fields with multiplier 31. For example, an authorization hash of 1, a request
        // hash of 2 and selectedCard 3 give ((1*31+2)*31+3)*31 = 31806 before the timer is added.
        int result = (this.selectedCard + (this.createOtpSdkRequest.hashCode() + (this.authorization.hashCode() * 31)) * 31) * 31;
        long time = this.timerTime;
        // Folds the long into an int by XOR of its high and low halves. Since 45000 fits in the
        // low half, the fold adds 45000, giving 76806 in the example above.
        return result + ((int) (time ^ (time >>> 32)));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateOtpSdkUseCaseParams)) {
            return false;
        }
        CreateOtpSdkUseCaseParams createOtpSdkUseCaseParams = (CreateOtpSdkUseCaseParams) obj;
        return Intrinsics.areEqual(this.authorization, createOtpSdkUseCaseParams.authorization) && Intrinsics.areEqual(this.createOtpSdkRequest, createOtpSdkUseCaseParams.createOtpSdkRequest) && this.selectedCard == createOtpSdkUseCaseParams.selectedCard && this.timerTime == createOtpSdkUseCaseParams.timerTime;
    }
}
