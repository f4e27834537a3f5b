// Stand-in for the SberPay SDK's app.payment.OtpApi (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory of the IP lookup API (IpServiceApi: the payer's IP address the gateway is sent),
 * built by Retrofit on every get().
 */
public final class OtpApi implements Factory<IpServiceApi> {
    public final SecureHttpClientFactory module;
    public final Provider<Retrofit> retrofitProvider;

    public OtpApi(SecureHttpClientFactory module, RetrofitFactory retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IpServiceApi get() {
        return Preconditions.checkNotNullFromProvides(this.retrofitProvider.get().create(IpServiceApi.class));
    }
}
