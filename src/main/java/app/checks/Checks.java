package app.checks;

import android.os.Looper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/** Argument and thread checks of the view bindings. */
public final class Checks {
    private Checks() {}

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** False, after failing the observer, when not called on the main thread. */
    public static boolean checkMainThread(Observer<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
