/*
 * Immutable value holder that pairs an authorization string with a purchase card-list request
 * body; equality, hashing and text cover both fields, and a getter also exposes the body.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody;

public final class GetListOfCardsWithPurchaseParams {
   public final String authorization;
   public final ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody;

   public GetListOfCardsWithPurchaseParams(String authorization, ListOfCardsWithPurchaseRequestBody listOfCardsWithPurchaseRequestBody) {
      // Nulls are rejected here, which lets hashCode and equals use the fields without null
      // checks.
      Intrinsics.checkNotNullParameter(authorization, "authorization");
      Intrinsics.checkNotNullParameter(listOfCardsWithPurchaseRequestBody, "listOfCardsWithPurchaseRequestBody");
      this.authorization = authorization;
      this.listOfCardsWithPurchaseRequestBody = listOfCardsWithPurchaseRequestBody;
   }

   /** The purchase's card-list request body (listOfCardsWithPurchaseRequestBody). */
   public ListOfCardsWithPurchaseRequestBody getRequestBody() {
      return this.listOfCardsWithPurchaseRequestBody;
   }

   public String toString() {
      // The text is built from the toString output of both fields.
      return "GetListOfCardsWithPurchaseUseCaseRequestParams(authorization=" + this.authorization + ", listOfCardsWithPurchaseRequestBody=" + this.listOfCardsWithPurchaseRequestBody + ")";
   }

   public int hashCode() {
      // The result is authHash * 31 + bodyHash in wrapping int arithmetic; for hashes 1 and 4 it
      // is 35.
      int result = this.authorization.hashCode();
      result = result * 31 + this.listOfCardsWithPurchaseRequestBody.hashCode();
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetListOfCardsWithPurchaseParams)) {
         return false;
      } else {
         GetListOfCardsWithPurchaseParams params = (GetListOfCardsWithPurchaseParams)other;
         // The authorization is compared first; the body is compared only once the authorization
         // strings match.
         if (!Intrinsics.areEqual(this.authorization, params.authorization)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.listOfCardsWithPurchaseRequestBody, params.listOfCardsWithPurchaseRequestBody);
         }
      }
   }
}
