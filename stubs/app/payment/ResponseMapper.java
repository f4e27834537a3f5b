// Stand-in for the SberPay SDK's app.payment.ResponseMapper (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory of the SDK client's network logging interceptor: Level NONE keeps request and
 * response data out of HttpLogger. Every get() builds a new one; the module is only null-checked.
 */
public final class ResponseMapper implements Factory<Interceptor> {
    public final SecureHttpClientFactory module;

    public ResponseMapper(SecureHttpClientFactory module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        this.module.getClass();
        return Preconditions.checkNotNullFromProvides(
                new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE));
    }
}
