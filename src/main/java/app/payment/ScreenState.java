/*
 * Closed set of four stateless screen states, Idle, Loading, Success and Failure, each reached
 * through its instance field.
 */
package app.payment;

public abstract class ScreenState {
    public ScreenState() {
    }

    /**
     * Constructor used by every subclass; the int value is discarded.
     */
    public ScreenState(int i) {
        this();
    }

    public static final class Failure extends ScreenState {
        public static final Failure instance = new Failure();

        public Failure() {
            super(0);
        }
    }

    public static final class Idle extends ScreenState {
        public static final Idle instance = new Idle();

        public Idle() {
            super(0);
        }
    }

    public static final class Loading extends ScreenState {
        public static final Loading instance = new Loading();

        public Loading() {
            super(0);
        }
    }

    public static final class Success extends ScreenState {
        public static final Success instance = new Success();

        public Success() {
            super(0);
        }
    }
}
