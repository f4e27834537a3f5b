package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops clicks arriving within 400 ms of the last accepted one and otherwise
 * sends UiState2.Error to the host's view model as a UiEventHandler event.
 */
public final class DebouncedClickListener2 implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.LongRef lastClickTime;
    public final ViewModelHost viewModel;

    public DebouncedClickListener2(kotlin.jvm.internal.Ref.LongRef longRef, ViewModelHost viewModelHost) {
        this.lastClickTime = longRef;
        this.viewModel = viewModelHost;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks that follow the previous one within 400 ms.
        if (SystemClock.elapsedRealtime() - this.lastClickTime.element < 400) {
            return;
        }
        // Only accepted clicks move the timestamp, so the window runs from the last accepted
        // click: with one accepted at 1000 ms, a click at 1300 is dropped and one at 1450 passes.
        this.lastClickTime.element = SystemClock.elapsedRealtime();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ((UiEventHandler) this.viewModel.getViewModel()).handleEvent(UiState2.Error.INSTANCE);
    }
}
