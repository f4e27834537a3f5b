/*
 * An immutable bundle of request parameters: three optional request bodies (list of cards by order
 * id, list of cards with purchase, BNPL plan) and a required authorization string. It has value
 * semantics, with equals, hashCode and toString built from all four fields. A second constructor
 * takes a bit mask that forces chosen bodies to null, the way Kotlin default arguments appear from
 * Java.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody;
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody;

public final class OrderScreenInteractorRequestParams {

    public final ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody;
    public final ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody;
    public final PaymentBnplPlanRequestBody paymentBnplPlanRequestBody;
    public final String authorization;

    public OrderScreenInteractorRequestParams(ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody,
                                              ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody,
                                              PaymentBnplPlanRequestBody paymentBnplPlanRequestBody,
                                              String authorization) {
        // Only authorization is null-checked. Any of the three bodies may be null, and equals and
        // hashCode guard each one.
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        this.listOfCardsWithOrderIdRequestBody = listOfCardsWithOrderIdRequestBody;
        this.listOfCardsWithPurchaseRequestBody = listOfCardsWithPurchaseRequestBody;
        this.paymentBnplPlanRequestBody = paymentBnplPlanRequestBody;
        this.authorization = authorization;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OrderScreenInteractorRequestParams)) return false;

        OrderScreenInteractorRequestParams other = (OrderScreenInteractorRequestParams) obj;

        if (!Intrinsics.areEqual(this.listOfCardsWithOrderIdRequestBody, other.listOfCardsWithOrderIdRequestBody)) return false;
        if (!Intrinsics.areEqual(this.listOfCardsWithPurchaseRequestBody, other.listOfCardsWithPurchaseRequestBody)) return false;
        if (!Intrinsics.areEqual(this.paymentBnplPlanRequestBody, other.paymentBnplPlanRequestBody)) return false;
        if (!Intrinsics.areEqual(this.authorization, other.authorization)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null body counts as 0.
        // When all three bodies are null, the result is ((0*31+0)*31+0)*31 +
        // authorization.hashCode(), which is just the authorization's own hash.
        return ((((((this.listOfCardsWithOrderIdRequestBody == null ? 0 : this.listOfCardsWithOrderIdRequestBody.hashCode()) * 31)
                + (this.listOfCardsWithPurchaseRequestBody == null ? 0 : this.listOfCardsWithPurchaseRequestBody.hashCode())) * 31)
                + (this.paymentBnplPlanRequestBody != null ? this.paymentBnplPlanRequestBody.hashCode() : 0)) * 31)
                + this.authorization.hashCode();
    }

    @Override
    public String toString() {
        // The label for the BNPL body reads paymentPlanBnplRequestBody, which differs from the
        // field name, so logs show that label.
        return StringUtils.appendAndGet(new StringBuilder("OrderScreenInteractorRequestParams(listOfCardsWithOrderIdRequestBody=")
                .append(this.listOfCardsWithOrderIdRequestBody)
                .append(", listOfCardsWithPurchaseRequestBody=").append(this.listOfCardsWithPurchaseRequestBody)
                .append(", paymentPlanBnplRequestBody=").append(this.paymentBnplPlanRequestBody)
                .append(", authorization="), this.authorization, ')');
    }

    /**
     * Bit 1 nulls the order-id body, bit 2 nulls the purchase body and bit 4 nulls the BNPL body.
     * Mask 5 keeps only the purchase body, and mask 0 keeps all three.
     */
    public OrderScreenInteractorRequestParams(ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody,
                                              ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody,
                                              PaymentBnplPlanRequestBody paymentBnplPlanRequestBody,
                                              String authorization,
                                              int mask) {
        // authorization is never masked. It passes on unchanged and is still null-checked by the
        // main constructor.
        this(
                (mask & 1) != 0 ? null : listOfCardsWithOrderIdRequestBody,
                (mask & 2) != 0 ? null : listOfCardsWithPurchaseRequestBody,
                (mask & 4) != 0 ? null : paymentBnplPlanRequestBody,
                authorization
        );
    }
}
