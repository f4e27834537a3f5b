package app.di4;

import app.cashback.headers.CashbackHeadersInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies OkHttpClient from the headers interceptor and HttpLoggingInterceptor through
 * NetworkModule.provideHttpClient.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CashbackHeadersInterceptor> userStoreProvider;

  private final Provider<HttpLoggingInterceptor> syncProvider;

  /**
   * The interceptor provider comes first and the HttpLoggingInterceptor provider second, matching
   * provideHttpClient's argument order.
   */
  public OkHttpClientFactory(NetworkModule module,
      Provider<CashbackHeadersInterceptor> userStoreProvider, Provider<HttpLoggingInterceptor> syncProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.syncProvider = syncProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<CashbackHeadersInterceptor> userStoreProvider, Provider<HttpLoggingInterceptor> syncProvider) {
    return new OkHttpClientFactory(module, userStoreProvider, syncProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module,
      CashbackHeadersInterceptor userStore, HttpLoggingInterceptor sync) {
    // A null gateway from provideHttpClient throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(userStore, sync));
  }

  @Override
  public OkHttpClient get() {
    // Both inputs are resolved and the gateway is rebuilt on every get(); nothing is cached here.
    return provideOkHttpClient(module, userStoreProvider.get(), syncProvider.get());
  }
}
