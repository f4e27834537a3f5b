/*
 * Assembles the OkHttpClient by collecting four interceptors from their providers and handing them
 * to NetworkModule.createHttpClient. Three of the interceptor types are the outputs of
 * ClockFactory, DeviceProviderFactory and ConfigFactory2. get() resolves every interceptor before
 * the module is called, and the static method lets callers with ready interceptors build a client
 * directly.
 */
package app.di3;

import okhttp3.logging.HttpLoggingInterceptor;
import app.network.interceptors.ApiKeyInterceptor;
import app.network.interceptors.DeviceInfoInterceptor;
import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

/**
 * Builds the OkHttpClient HTTP client from one HttpLoggingInterceptor and three interceptors; AdapterFactory turns a
 * OkHttpClient into TimetableApi.
 */
public final class ControllerFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * HttpLoggingInterceptor from okhttp's logging library, distinct from the app's
   * LoggingInterceptor held below.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;

  private final Provider<DeviceInfoInterceptor> deviceInfoInterceptorProvider;

  /**
   * The app's own LoggingInterceptor; it is a separate type, so it does not collide with the
   * okhttp logging binding.
   */
  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ControllerFactory(NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ApiKeyInterceptor> apiKeyInterceptorProvider, Provider<DeviceInfoInterceptor> deviceInfoInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.apiKeyInterceptorProvider = apiKeyInterceptorProvider;
    this.deviceInfoInterceptorProvider = deviceInfoInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  public static ControllerFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ApiKeyInterceptor> apiKeyInterceptorProvider, Provider<DeviceInfoInterceptor> deviceInfoInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ControllerFactory(module, httpLoggingInterceptorProvider, apiKeyInterceptorProvider, deviceInfoInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * Argument order must stay HTTP logging, API key, device info, logging, matching createHttpClient.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module, HttpLoggingInterceptor httpLoggingInterceptor,
      ApiKeyInterceptor apiKeyInterceptor, DeviceInfoInterceptor deviceInfoInterceptor, LoggingInterceptor loggingInterceptor) {
    // createHttpClient decides how the four interceptors are attached; a null client throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createHttpClient(httpLoggingInterceptor, apiKeyInterceptor, deviceInfoInterceptor, loggingInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried left to right, so an exception from one stops the later ones from
    // being resolved. createHttpClient runs on each get(), so sharing one client depends on how
    // this factory is scoped.
    return provideOkHttpClient(module, httpLoggingInterceptorProvider.get(), apiKeyInterceptorProvider.get(), deviceInfoInterceptorProvider.get(), loggingInterceptorProvider.get());
  }
}
