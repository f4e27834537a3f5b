/*
 * Runs a Callable and returns its result, or null if it throws. When the app config requires the
 * main thread, the call is posted to the main looper and the caller blocks until it finishes.
 * Otherwise it runs on the calling thread.
 */
package app.fingerprint;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class MainThreadRunner {
    public static Object runOnMainThread(ExecutionContext context, final Callable cb) {
        if (context.configApp().isMainThreadRequired()) {
            // The semaphore starts with zero permits, so acquire blocks until the posted runnable
            // releases.
            final Semaphore s = new Semaphore(0);
            final AtomicReference ref = new AtomicReference();
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Object result = cb.call();
                        // The AtomicReference carries the result from the main thread back to the
                        // waiting caller.
                        ref.set(result);
                    } catch (Exception ignored) {
                        // NOP
                    }
                    // The release comes after the try/catch, so the caller wakes even when the
                    // callable throws; the result then stays null.
                    s.release();
                }
            });
            try {
                // A caller already on the main thread would wait for a runnable queued behind
                // itself, so this path expects a background caller.
                s.acquire(); // May block
            } catch (InterruptedException e) {
            } // NOP
            // After an interrupt, this returns whatever the reference holds at that moment, which
            // is null if the callable has not finished.
            return ref.get();
        } else {
            // directly
            try {
                return cb.call();
            } catch (Exception ignored) {
                return null;
            }
        }
    }
}
