/*
 * Abstract base for screen view models that holds three collaborators passed in by subclasses and
 * offers a helper that forwards actions to the Navigator held in the field named metrics. Screen
 * events are singleton subclasses of ScreenEvent. handleEvent compares the incoming event against
 * each singleton, but the base version does nothing for any of them.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Despite its name, this field is a Navigator, and sendAction$default sends every action
     * through its navigate method.
     */
    public final Navigator metrics;
    public final SdkStore payData;
    public final ActionDispatcher reducer;

    public BaseViewModel(Navigator navigator, SdkStore sdkStore, ActionDispatcher actionDispatcher) {
        this.metrics = navigator;
        this.payData = sdkStore;
        this.reducer = actionDispatcher;
    }

    /**
     * Static helper in the style of Kotlin default arguments: bit 2 of the mask puts Screen.NONE
     * in place of the passed screen, so mask 2 ignores screen and mask 0 keeps it. The last four
     * navigate arguments are always null, and a null action or channel throws before navigation.
     */
    public static void sendAction$default(BaseViewModel baseViewModel, Labeled labeled, Screen screen, MetricChannel metricChannel, int i) {
        Screen screen2 = (i & 2) != 0 ? Screen.NONE : screen;
        // A null view model fails here with a NullPointerException.
        baseViewModel.getClass();
        Intrinsics.checkNotNullParameter(labeled, "action");
        Intrinsics.checkNotNullParameter(screen2, "view");
        Intrinsics.checkNotNullParameter(metricChannel, "actionType");
        baseViewModel.metrics.navigate(labeled, screen2, metricChannel, null, null, null, null);
    }

    /**
     * Every branch returns without side effects, so this implementation ignores all six events,
     * and a subclass has to override it to react.
     */
    public void handleEvent(ScreenEvent screenEvent) {
        Intrinsics.checkNotNullParameter(screenEvent, "event");
        if (Intrinsics.areEqual(screenEvent, ScreenEvent.DismissEvent.instance)) {
            return;
        }
        if (Intrinsics.areEqual(screenEvent, ScreenEvent.ConfirmEvent.instance)) {
            return;
        }
        if (Intrinsics.areEqual(screenEvent, ScreenEvent.RetryEvent.instance)) {
            return;
        }
        if (Intrinsics.areEqual(screenEvent, ScreenEvent.CancelEvent.instance)) {
            return;
        }
        if (Intrinsics.areEqual(screenEvent, ScreenEvent.CloseEvent.instance)) {
            return;
        }
        Intrinsics.areEqual(screenEvent, ScreenEvent.NextEvent.instance);
    }

    /**
     * Closed set of six stateless screen events, each reached through its instance field.
     */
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

        /**
         * Constructor used by every subclass; the int argument is ignored.
         */
        public ScreenEvent(int i) {
            this();
        }
    }
}
