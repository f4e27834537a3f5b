package app.payment;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    public final Navigator metrics;
    public final SdkStore payData;
    public final ActionDispatcher reducer;

    public BaseViewModel(Navigator navigator, SdkStore sdkStore, ActionDispatcher actionDispatcher) {
        this.metrics = navigator;
        this.payData = sdkStore;
        this.reducer = actionDispatcher;
    }

    public static void sendAction$default(BaseViewModel baseViewModel, Labeled labeled, Screen screen, MetricChannel metricChannel, int i) {
        Screen screen2 = (i & 2) != 0 ? Screen.NONE : screen;
        baseViewModel.getClass();
        fj.k_2.f(labeled, "action");
        fj.k_2.f(screen2, "view");
        fj.k_2.f(metricChannel, "actionType");
        baseViewModel.metrics.navigate(labeled, screen2, metricChannel, null, null, null, null);
    }

    public void handleEvent(ScreenEvent screenEvent) {
        fj.k_2.f(screenEvent, "event");
        if (fj.k_2.a(screenEvent, ScreenEvent.DismissEvent.instance)) {
            return;
        }
        if (fj.k_2.a(screenEvent, ScreenEvent.ConfirmEvent.instance)) {
            return;
        }
        if (fj.k_2.a(screenEvent, ScreenEvent.RetryEvent.instance)) {
            return;
        }
        if (fj.k_2.a(screenEvent, ScreenEvent.CancelEvent.instance)) {
            return;
        }
        if (fj.k_2.a(screenEvent, ScreenEvent.CloseEvent.instance)) {
            return;
        }
        fj.k_2.a(screenEvent, ScreenEvent.NextEvent.instance);
    }

    public abstract static class ScreenEvent {

        public static final class CancelEvent extends ScreenEvent {
            public static final CancelEvent instance = new CancelEvent();
            public CancelEvent() {
                super(0);
            }
        }

        public static final class CloseEvent extends ScreenEvent {
            public static final CloseEvent instance = new CloseEvent();
            public CloseEvent() {
                super(0);
            }
        }

        public static final class ConfirmEvent extends ScreenEvent {
            public static final ConfirmEvent instance = new ConfirmEvent();
            public ConfirmEvent() {
                super(0);
            }
        }

        public static final class DismissEvent extends ScreenEvent {
            public static final DismissEvent instance = new DismissEvent();
            public DismissEvent() {
                super(0);
            }
        }

        public static final class NextEvent extends ScreenEvent {
            public static final NextEvent instance = new NextEvent();
            public NextEvent() {
                super(0);
            }
        }

        public static final class RetryEvent extends ScreenEvent {
            public static final RetryEvent instance = new RetryEvent();
            public RetryEvent() {
                super(0);
            }
        }

        public ScreenEvent() {
        }

        public ScreenEvent(int i) {
            this();
        }
    }
}
