// Stand-in for the SberPay SDK's app.payment.SdkApiFactory (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory of the gateway's API (SdkApi: sign-in, session, cards, OTP, payment token), built
 * by Retrofit on every get().
 */
public final class SdkApiFactory implements Factory<SdkApi> {
    public final SecureHttpClientFactory module;
    public final Provider<Retrofit> retrofitProvider;

    public SdkApiFactory(SecureHttpClientFactory module, RetrofitFactory retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SdkApi get() {
        return Preconditions.checkNotNullFromProvides(this.retrofitProvider.get().create(SdkApi.class));
    }
}
