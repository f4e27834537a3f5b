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
 * Builds the OkHttpClient HTTP client from one HttpLoggingInterceptor and three interceptors; TimetableApiFactory turns a
 * OkHttpClient into TimetableApi.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> clockProvider;

  private final Provider<ApiKeyInterceptor> stopProvider;

  private final Provider<DeviceInfoInterceptor> configProvider;

  private final Provider<LoggingInterceptor> deviceProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> clockProvider,
      Provider<ApiKeyInterceptor> stopProvider, Provider<DeviceInfoInterceptor> configProvider,
      Provider<LoggingInterceptor> deviceProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.stopProvider = stopProvider;
    this.configProvider = configProvider;
    this.deviceProvider = deviceProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> clockProvider,
      Provider<ApiKeyInterceptor> stopProvider, Provider<DeviceInfoInterceptor> configProvider,
      Provider<LoggingInterceptor> deviceProvider) {
    return new OkHttpClientFactory(module, clockProvider, stopProvider, configProvider, deviceProvider);
  }

  /**
   * Argument order must stay clock, API key, device info, logging, matching createHttpClient; the
   * field names do not follow these types.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module, HttpLoggingInterceptor clock,
      ApiKeyInterceptor stop, DeviceInfoInterceptor config, LoggingInterceptor device) {
    return Preconditions.checkNotNullFromProvides(module.createHttpClient(clock, stop, config, device));
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, clockProvider.get(), stopProvider.get(), configProvider.get(), deviceProvider.get());
  }
}
