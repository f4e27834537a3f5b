/*
 * A Dagger factory that yields an OkHttpClient. It builds the client with
 * SecureHttpClientFactory.createPinnedClient from the OkHttpClient.Builder its builder provider
 * supplies, and Dagger's non-null check guards the result.
 */
package app.payment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Factory {
    public final SecureHttpClientFactory moduleHolder;
    public final Provider<OkHttpClient.Builder> builderProvider;

    /**
     * A PaymentServiceFactory is stored in a field typed as a Provider of OkHttpClient.Builder, so
     * that type has to be assignable to that provider.
     */
    public HttpClientProvider(SecureHttpClientFactory moduleHolder, PaymentServiceFactory builderProvider) {
        this.moduleHolder = moduleHolder;
        this.builderProvider = builderProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNullFromProvides(SecureHttpClientFactory.createPinnedClient(this.builderProvider.get()));
    }

}
