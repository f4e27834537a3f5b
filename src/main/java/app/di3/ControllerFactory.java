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

  private final Provider<HttpLoggingInterceptor> clockProvider;

  private final Provider<ApiKeyInterceptor> stopProvider;

  private final Provider<DeviceInfoInterceptor> configProvider;

  private final Provider<LoggingInterceptor> deviceProvider;

  public ControllerFactory(NetworkModule module, Provider<HttpLoggingInterceptor> clockProvider,
      Provider<ApiKeyInterceptor> stopProvider, Provider<DeviceInfoInterceptor> configProvider,
      Provider<LoggingInterceptor> deviceProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.stopProvider = stopProvider;
    this.configProvider = configProvider;
    this.deviceProvider = deviceProvider;
  }

  public static ControllerFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> clockProvider,
      Provider<ApiKeyInterceptor> stopProvider, Provider<DeviceInfoInterceptor> configProvider,
      Provider<LoggingInterceptor> deviceProvider) {
    return new ControllerFactory(module, clockProvider, stopProvider, configProvider, deviceProvider);
  }

  /**
   * Argument order must stay clock, API key, device info, logging, matching createHttpClient; the
   * field names do not follow these types.
   */
  public static OkHttpClient provideController(NetworkModule module, HttpLoggingInterceptor clock,
      ApiKeyInterceptor stop, DeviceInfoInterceptor config, LoggingInterceptor device) {
    return Preconditions.checkNotNullFromProvides(module.createHttpClient(clock, stop, config, device));
  }

  @Override
  public OkHttpClient get() {
    return provideController(module, clockProvider.get(), stopProvider.get(), configProvider.get(), deviceProvider.get());
  }
}
