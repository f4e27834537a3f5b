/*
 * Forwards pay-button clicks to the fragment's view model, dropping repeats that arrive too soon
 * after the last accepted click.
 */
package app.payment;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Ref.LongRef lastClickRef;
    public final FinalFragment navigator;

    public DebouncedClickListener(Ref.LongRef lastClickRef, FinalFragment navigator) {
        this.lastClickRef = lastClickRef;
        this.navigator = navigator;
    }

    // Ignores clicks that come within 400 ms of the previous accepted one.
    public final void onClick(View view) {
        // elapsedRealtime keeps counting regardless of wall-clock changes; e.g. last accepted
        // 1000, now 1300 gives a 300 ms gap, below 400, so the click is dropped.
        if (SystemClock.elapsedRealtime() - this.lastClickRef.element >= 400) {
            this.lastClickRef.element = SystemClock.elapsedRealtime();
            Intrinsics.checkNotNullExpressionValue(view, "it");
            ((FinalFragmentViewModel) this.navigator.getViewModel()).onPayClicked();
        }
    }
}
