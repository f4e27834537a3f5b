package app.di3;

import an.Clock;
import app.network.interceptors.ApiKeyInterceptor;
import app.network.interceptors.DeviceInfoInterceptor;
import app.network.interceptors.LoggingInterceptor;
import id.d_2;
import id.i_2;
import nm.Controller;
import si.a_2;

/**
 * Builds the Controller HTTP client from one Clock and three interceptors; AdapterFactory turns a
 * Controller into TimetableApi.
 */
public final class ControllerFactory implements d_2<Controller> {
  private final NetworkModule module;

  private final a_2<Clock> clockProvider;

  private final a_2<ApiKeyInterceptor> stopProvider;

  private final a_2<DeviceInfoInterceptor> configProvider;

  private final a_2<LoggingInterceptor> deviceProvider;

  public ControllerFactory(NetworkModule module, a_2<Clock> clockProvider,
      a_2<ApiKeyInterceptor> stopProvider, a_2<DeviceInfoInterceptor> configProvider,
      a_2<LoggingInterceptor> deviceProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.stopProvider = stopProvider;
    this.configProvider = configProvider;
    this.deviceProvider = deviceProvider;
  }

  public static ControllerFactory create(NetworkModule module, a_2<Clock> clockProvider,
      a_2<ApiKeyInterceptor> stopProvider, a_2<DeviceInfoInterceptor> configProvider,
      a_2<LoggingInterceptor> deviceProvider) {
    return new ControllerFactory(module, clockProvider, stopProvider, configProvider, deviceProvider);
  }

  /**
   * Argument order must stay clock, API key, device info, logging, matching createHttpClient; the
   * field names do not follow these types.
   */
  public static Controller provideController(NetworkModule module, Clock clock,
      ApiKeyInterceptor stop, DeviceInfoInterceptor config, LoggingInterceptor device) {
    return i_2.f(module.createHttpClient(clock, stop, config, device));
  }

  @Override
  public Controller get() {
    return provideController(module, clockProvider.get(), stopProvider.get(), configProvider.get(), deviceProvider.get());
  }
}
