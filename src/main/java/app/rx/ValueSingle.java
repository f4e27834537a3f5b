/*
 * An Observable that lets the subclass attach each observer in emitValue and then pushes one
 * computeValue result to it; asDelegate gives the same attachment without that extra onNext.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class ValueSingle<T> extends Observable<T> {

    protected abstract T computeValue();

    protected abstract void emitValue(Observer<? super T> observer);

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        emitValue(observer);
        // Runs after emitValue, so the observer is attached before it receives the computed value.
        observer.onNext(computeValue());
    }

    // Source that subscribes without first delivering the current value.
    public final Observable<T> asDelegate() {
        return new ForwardingSource();
    }

    private final class ForwardingSource extends Observable<T> {

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            emitValue(observer);
        }
    }
}
