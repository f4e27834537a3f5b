/*
 * Provides a stateless Disposable that is also a fusion queue that is always empty, plus helpers
 * that end an observer's stream at once. Each helper passes INSTANCE to onSubscribe first and only
 * then sends onComplete or onError, because an observer expects onSubscribe before any other
 * signal.
 */
package app.disposables;

import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;
    public static void completeCompletable(CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void completeObserver(Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void errorCompletable(Throwable error, CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    public static void errorObserver(Throwable error, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    public static void errorSingle(Throwable error, SingleObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public int requestFusion(int mode) {
        // only bit 2 of the requested mode is granted
        return mode & 2;
    }

    @Override
    public void dispose() {
        // deliberately ignored
    }

    /**
     * INSTANCE always reports disposed and NEVER never does; neither answer changes, because
     * dispose leaves both constants as they are.
     */
    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }
}
