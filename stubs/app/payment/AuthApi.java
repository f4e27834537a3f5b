// Stand-in for the SberPay SDK's app.payment.AuthApi (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory of the gateway's API (SdkApi: sign-in, session, cards, OTP, payment token), built
 * by Retrofit on every get().
 */
public final class AuthApi implements Factory<SdkApi> {
    public final SecureHttpClientFactory module;
    public final Provider<Retrofit> retrofitProvider;

    public AuthApi(SecureHttpClientFactory module, RetrofitFactory retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SdkApi get() {
        return Preconditions.checkNotNullFromProvides(this.retrofitProvider.get().create(SdkApi.class));
    }
}
