/*
 * Android CountDownTimer that passes each tick's remaining milliseconds to an optional callback
 * and runs a required action when it finishes.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.CountDownTimer;

public final class TickCountDownTimer extends CountDownTimer {

    public final Function0<Unit> onFinishAction;
    public final Function1<Long, Unit> onTickAction;

    public TickCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> onTick, Function0<Unit> onFinishTimerAction) {
        super(millisInFuture, countDownInterval);
        Intrinsics.checkNotNullParameter(onFinishTimerAction, "onFinishTimerAction");
        // onTick may be null, and then ticks are ignored. The finish action is null-checked and
        // must be present.
        this.onTickAction = (Function1<Long, Unit>) onTick;
        this.onFinishAction = onFinishTimerAction;
    }

    @Override
    public final void onFinish() {
        this.onFinishAction.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Function1<Long, Unit> onTick = this.onTickAction;
        if (onTick != null) {
            // Receives the remaining time in milliseconds, boxed as a Long.
            onTick.invoke(Long.valueOf(millisUntilFinished));
        }
    }
}
