package app.rx;

import sh.o_2;
import sh.r_2;

public abstract class ValueSingle<T> extends o_2<T> {

    protected abstract T computeValue();

    protected abstract void emitValue(r_2<? super T> observer);

    @Override
    protected final void d0(r_2<? super T> observer) {
        // emitValue always runs first for this observer, and computeValue is called only after it
        // returns, once per subscription.
        emitValue(observer);
        observer.c(computeValue());
    }

    // Source that subscribes without first delivering the current value.
    public final o_2<T> asDelegate() {
        return new ForwardingSource();
    }

    private final class ForwardingSource extends o_2<T> {

        @Override
        protected void d0(r_2<? super T> observer) {
            emitValue(observer);
        }
    }
}
