/*
 * A one-argument callback holding a NoCardFragment. Invoked with true, it plays the failure
 * payment sound through a newly created MediaPlayer; with false it does nothing. It always returns
 * Unit.
 */
package app.payment;

import android.content.Context;
import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spay.sdk.R;

public final class FailureSoundPlayer extends Lambda implements Function1 {
    public final NoCardFragment fragment;

    public FailureSoundPlayer(NoCardFragment noCardFragment) {
        super(1);
        this.fragment = noCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        if (zBooleanValue) {
            // requireContext throws if the fragment is not attached, so invoke this only while the
            // fragment is attached.
            Context contextRequireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
            Intrinsics.checkNotNullParameter(contextRequireContext, "context");
            MediaPlayer.create(contextRequireContext, R.raw.failure_payment_sound).start();
        }
        return Unit.INSTANCE;
    }
}
