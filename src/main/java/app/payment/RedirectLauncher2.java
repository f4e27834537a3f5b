/*
 * A one-argument callback that watches order-screen effects on behalf of a RedirectActivity. When
 * it receives a Redirect, it launches a RedirectCoroutine in the activity's lifecycle scope; every
 * other effect is ignored.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

import spay.sdk.RedirectActivity;

public final class RedirectLauncher2 extends Lambda implements Function1 {
    public final RedirectActivity activity;

    public RedirectLauncher2(RedirectActivity redirectActivity) {
        super(1);
        this.activity = redirectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-null argument that is not an
        // OrderScreenEffect; null simply fails the instanceof check.
        if (((OrderScreenEffect) obj) instanceof OrderScreenEffect.Redirect) {
            // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed. DEFAULT start schedules it right away.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RedirectCoroutine(this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
