// Stand-in for the SberPay SDK's app.payment.PaymentCallbackFactory (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of the interceptor's set-cookie handling: a new SetCookieSyncer over the cookie
 * store on every get().
 */
public final class PaymentCallbackFactory implements Factory<PaymentScreenCallback> {
    public final EmptyMarkerB module;
    public final Provider<CookieHandler> cookieHandlerProvider;

    public PaymentCallbackFactory(EmptyMarkerB module, Provider<CookieHandler> cookieHandlerProvider) {
        this.module = module;
        this.cookieHandlerProvider = cookieHandlerProvider;
    }

    @Override
    public PaymentScreenCallback get() {
        return Preconditions.checkNotNullFromProvides(new SetCookieSyncer(this.cookieHandlerProvider.get()));
    }
}
