/*
 * Contract for a redirect handler: it checks availability for a Context and starts a redirect from
 * a RedirectActivity in one of two auth modes.
 */
package app.payment;

import android.content.Context;

import kotlin.coroutines.Continuation;

import spay.sdk.RedirectActivity;

public interface RedirectHandler2 {
   boolean isAvailable(Context context);

   Object startRedirect(RedirectActivity activity, AuthMode authMode, Continuation<? super OperationResult<kotlin.Unit>> continuation);

   enum AuthMode {
      INITIAL_AUTH,
      AUTH_FOR_FULL_EMISSION;
   }
}
