// Stand-in for the SberPay SDK's app.payment.HashUtilityFactory (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HashUtilityFactory implements Factory<HashUtility> {
    /**
     * Every call builds a new HashUtility; it keeps no state.
     */
    @Override
    public HashUtility get() {
        return Preconditions.checkNotNullFromProvides(new HashUtility());
    }
}
