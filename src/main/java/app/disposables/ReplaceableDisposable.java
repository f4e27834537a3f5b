/*
 * Holds one swappable Disposable in an atomic reference and leaves every state change to
 * DisposableHelper, which marks disposal by storing its DISPOSED marker.
 */
package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ReplaceableDisposable extends AtomicReference<Disposable> implements Disposable {

    public ReplaceableDisposable(Disposable initialDisposable) {
        lazySet(initialDisposable);
    }
    /**
     * Starts with a null reference.
     */
    public ReplaceableDisposable() {
    }

    /**
     * Unlike DisposableArray.replace, DisposableHelper.replace does not dispose the previous item.
     */
    public boolean replace(Disposable d) {
        return DisposableHelper.replace(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
