package app.payment;

import android.os.CountDownTimer;

public final class TickCountDownTimer extends CountDownTimer {

    public final ej.a_2<ti.s_2> onFinishAction;
    public final ej.l_2<Long, ti.s_2> onTickAction;

    public TickCountDownTimer(long millisInFuture, long countDownInterval, ej.l_2<? super Long, ti.s_2> onTick, ej.a_2<ti.s_2> onFinishTimerAction) {
        super(millisInFuture, countDownInterval);
        fj.k_2.f(onFinishTimerAction, "onFinishTimerAction");
        this.onTickAction = (ej.l_2<Long, ti.s_2>) onTick;
        this.onFinishAction = onFinishTimerAction;
    }

    @Override
    public final void onFinish() {
        this.onFinishAction.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ej.l_2<Long, ti.s_2> onTick = this.onTickAction;
        if (onTick != null) {
            onTick.invoke(Long.valueOf(millisUntilFinished));
        }
    }
}
