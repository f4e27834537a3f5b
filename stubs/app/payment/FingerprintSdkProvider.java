// Stand-in for the SberPay SDK's app.payment.FingerprintSdkProvider (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fingerprint.SdkFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory of the device fingerprint library's factory (FingerprintSdkFactory.build over
 * the context and the SDK's HTTP client); every get() builds a new one.
 */
public final class FingerprintSdkProvider implements Factory<SdkFactory> {
    public final FingerprintSdkFactory module;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public FingerprintSdkProvider(FingerprintSdkFactory module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public SdkFactory get() {
        return Preconditions.checkNotNullFromProvides(FingerprintSdkFactory.build(this.contextProvider.get(), this.okHttpClientProvider.get()));
    }
}
