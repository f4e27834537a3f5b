/*
 * Immutable value holder that pairs an authorization string with an order-id card-list request
 * body; equality, hashing and text are all built from both fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody;

public final class GetListOfCardsWithOrderIdParams {
   public final String authorization;
   public final ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody;

   public GetListOfCardsWithOrderIdParams(String authorization, ListOfCardsWithOrderIdRequestBody listOfCardsWithOrderIdRequestBody) {
      // Both fields are checked for null up front, so the other methods can call hashCode and
      // equals on them without guarding.
      Intrinsics.checkNotNullParameter(authorization, "authorization");
      Intrinsics.checkNotNullParameter(listOfCardsWithOrderIdRequestBody, "listOfCardsWithOrderIdRequestBody");
      this.authorization = authorization;
      this.listOfCardsWithOrderIdRequestBody = listOfCardsWithOrderIdRequestBody;
   }

   public String toString() {
      return "GetListOfCardsWithOrderIdUseCaseRequestParams(authorization=" + this.authorization + ", listOfCardsWithOrderIdRequestBody=" + this.listOfCardsWithOrderIdRequestBody + ")";
   }

   public int hashCode() {
      // Combines as authHash * 31 + bodyHash in int arithmetic, so hashes 2 and 5 give 67;
      // overflow wraps silently.
      int result = this.authorization.hashCode();
      result = result * 31 + this.listOfCardsWithOrderIdRequestBody.hashCode();
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GetListOfCardsWithOrderIdParams)) {
         return false;
      } else {
         GetListOfCardsWithOrderIdParams params = (GetListOfCardsWithOrderIdParams)other;
         // Two params are equal only when both the authorization and the body compare equal by
         // their own equals.
         if (!Intrinsics.areEqual(this.authorization, params.authorization)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.listOfCardsWithOrderIdRequestBody, params.listOfCardsWithOrderIdRequestBody);
         }
      }
   }
}
