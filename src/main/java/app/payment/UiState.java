/*
 * Models a screen's UI as idle, showing content for a LoadState, or finished.
 */
package app.payment;

import app.payment.FinalFragmentViewModel.LoadState;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {
    public UiState() {
    }

    /**
     * The int argument is ignored; every subclass calls this form with 0.
     */
    public UiState(final int n) {
        this();
    }

    public static final class Idle extends UiState {
        /**
         * Shared instance, but the constructor is still public and no equals is defined, so a
         * second Idle would not equal this one.
         */
        public static final Idle instance = new Idle();

        public Idle() {
            super(0);
        }
    }

    public static final class Content extends UiState {
        public final LoadState state;

        public Content(LoadState state) {
            super(0);
            Intrinsics.checkNotNullParameter(state, "state");
            this.state = state;
        }
    }

    public static final class Finished extends UiState {
        public static final Finished instance = new Finished();

        public Finished() {
            super(0);
        }
    }
}
