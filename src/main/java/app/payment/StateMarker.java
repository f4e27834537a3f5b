/*
 * Base for state markers that carry no data. Each of the two nested final subclasses exposes a
 * shared INSTANCE. Having no fields, they are told apart only by type and by Object identity in
 * equals.
 */
package app.payment;

/**
 * Базовый класс для реализации состояния
 **/
public abstract class StateMarker {

    /**
     * defaultsMask is ignored; both subclasses pass 0 through here to the no-argument constructor.
     */
    public StateMarker(int defaultsMask) {
        this();
    }

    public StateMarker() {
    }

    public static final class StateMarkerA extends StateMarker {

        public static final StateMarkerA INSTANCE = new StateMarkerA();

        public StateMarkerA() {
            super(0);
        }
    }

    public static final class StateMarkerB extends StateMarker {

        public static final StateMarkerB INSTANCE = new StateMarkerB();

        public StateMarkerB() {
            super(0);
        }
    }
}
