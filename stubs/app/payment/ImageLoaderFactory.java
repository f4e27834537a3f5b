// Stand-in for the SberPay SDK's app.payment.ImageLoaderFactory (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;

import coil.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory of the SDK's image loader (card and merchant logos): a Coil ImageLoader over the
 * SDK's HTTP client.
 */
public final class ImageLoaderFactory implements Factory<ImageLoader> {
    public final ContextModule module;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public ImageLoaderFactory(ContextModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public ImageLoader get() {
        return Preconditions.checkNotNullFromProvides(
                new ImageLoader.Builder(this.contextProvider.get()).okHttpClient(this.okHttpClientProvider.get()).build());
    }
}
