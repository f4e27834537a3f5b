// Stand-in for the SberPay SDK's app.payment.PaymentScreenCallbackFactory (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of the gateway's cookie store: a new CookieStoreImpl over the SDK's secure
 * preferences and the metric sender on every get().
 */
public final class PaymentScreenCallbackFactory implements Factory<CookieHandler> {
    public final EmptyMarkerB module;
    public final Provider<SecureSharedPreferences> secureSharedPreferencesProvider;
    public final Provider<Navigator> metricUtilProvider;

    public PaymentScreenCallbackFactory(EmptyMarkerB module, Provider<SecureSharedPreferences> secureSharedPreferencesProvider,
                                        Provider<Navigator> metricUtilProvider) {
        this.module = module;
        this.secureSharedPreferencesProvider = secureSharedPreferencesProvider;
        this.metricUtilProvider = metricUtilProvider;
    }

    @Override
    public CookieHandler get() {
        return Preconditions.checkNotNullFromProvides(
                new CookieStoreImpl(this.secureSharedPreferencesProvider.get(), this.metricUtilProvider.get()));
    }
}
