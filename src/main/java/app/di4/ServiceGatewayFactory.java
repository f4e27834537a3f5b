/*
 * Dagger factory at the end of the HTTP chain: it combines a CashbackHeadersInterceptor and an
 * HttpLoggingInterceptor into an OkHttpClient. get() resolves the headers interceptor first, then
 * the logging one, and passes both to the static provideOkHttpClient. Because nothing is cached,
 * each get() resolves its inputs and asks the module for a client again.
 */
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
public final class ServiceGatewayFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CashbackHeadersInterceptor> cashbackHeadersInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The interceptor provider comes first and the HttpLoggingInterceptor provider second, matching
   * provideHttpClient's argument order.
   */
  public ServiceGatewayFactory(NetworkModule module,
      Provider<CashbackHeadersInterceptor> cashbackHeadersInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.cashbackHeadersInterceptorProvider = cashbackHeadersInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  public static ServiceGatewayFactory create(NetworkModule module,
      Provider<CashbackHeadersInterceptor> cashbackHeadersInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ServiceGatewayFactory(module, cashbackHeadersInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module,
      CashbackHeadersInterceptor cashbackHeadersInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module throws NullPointerException, so injected OkHttpClient values
    // are never null.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(cashbackHeadersInterceptor, httpLoggingInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves both interceptor providers; whether they return shared instances depends
    // on how those providers were built.
    return provideOkHttpClient(module, cashbackHeadersInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }
}
