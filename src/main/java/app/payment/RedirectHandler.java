/*
 * Handles a list of redirect entries for an activity as a Kotlin suspend call that returns
 * Checkable<Unit>.
 */
package app.payment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import spay.sdk.RedirectActivity;

public interface RedirectHandler {
	Object handleRedirect(List<? extends RedirectHandler2> list, RedirectActivity 
	activity, Continuation<? super Checkable<Unit>> continuation);
}
