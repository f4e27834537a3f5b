/*
 * Holds a fixed number of Disposable slots that can each be replaced independently with
 * compare-and-set. dispose fills every slot with DisposableHelper.DISPOSED and disposes what each
 * slot held.
 */
package app.disposables;

import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    public DisposableArray(int cap) {
        super(cap);
    }

    // Stores d at index and disposes the previous item; if this array is already disposed, d is disposed instead.
    public boolean replace(int index, Disposable d) {
        while (true) {
            Disposable o = get(index);
            if (o == DisposableHelper.DISPOSED) {
                d.dispose();
                return false;
            }
            // If another thread changes the slot between get and compareAndSet, the loop retries
            // with the new value; the old item is disposed only after the swap succeeds.
            if (compareAndSet(index, o, d)) {
                if (o != null) {
                    o.dispose();
                }

                return true;
            }
        }
    }

    @Override
    public void dispose() {
        // Slot 0 acts as the disposed flag, so the capacity must be at least one; getAndSet gives
        // each previous item to exactly one disposing thread.
        if (get(0) != DisposableHelper.DISPOSED) {
            for (int i = 0, length = length(); i < length; i++) {
                Disposable d = get(i);
                if (d != DisposableHelper.DISPOSED) {
                    d = getAndSet(i, DisposableHelper.DISPOSED);
                    if (d != DisposableHelper.DISPOSED && d != null) {
                        d.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }
}
