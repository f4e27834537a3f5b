/*
 * Supplies a new PaymentSessionState, typed as SdkStore, on each get call; the held ReservedHolder
 * is not consulted.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule implements Factory {
    public final ReservedHolder module;

    public SessionModule(ReservedHolder reservedHolder) {
        this.module = reservedHolder;
    }

    @Override
    public Object get() {
        return (SdkStore) Preconditions.checkNotNullFromProvides(new PaymentSessionState());
    }
}
