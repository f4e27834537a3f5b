/*
 * Keeps a thread-safe group of Disposables that are released together. add and remove change a
 * list, created on first add, while holding the object's monitor. dispose marks the group
 * finished, detaches the list and disposes the stored items outside the lock. The volatile
 * disposed flag is read once without locking as a fast path and again inside the lock, so a
 * concurrent dispose cannot slip in between the two.
 */
package app.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {


    /**
     * Stores the current Disposables until disposed.
     */
    List<Disposable> disposables;

    /** Flag indicating if this composite has been disposed. */
    volatile boolean disposed;

    @Override
    public boolean removeAndDispose(Disposable d) {
        // Only an item this group actually held is disposed; when remove returns false, d is left
        // untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // List.remove drops a single equal entry, so after adding a twice, one remove(a) still
            // leaves one a in the group.
            if (set == null || !set.remove(d)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");

        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }

                    set.add(d);

                    return true;
                }
            }
        }

        // Reached when the group is already disposed, so a late item is released at once instead
        // of being kept.
        d.dispose();

        return false;
    }

    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        for (Disposable d : set) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                // A fatal error is rethrown at once and the remaining items are skipped; any other
                // failure is collected so the later items still get disposed.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            // One failure is rethrown alone through ExceptionHelper.wrapOrThrow; two or more are
            // bundled into a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and nulling the list under the same lock makes later add and remove
            // calls see the group as finished, and hands the list to only one disposing thread.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Items are disposed after the monitor is released, so their dispose code never runs while
        // this object's lock is held.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
