/*
 * Supplies the app's own LoggingInterceptor type by calling
 * NetworkModule.createCustomLoggingInterceptor; ControllerFactory takes it as the last interceptor
 * passed to createHttpClient.
 */
package app.di3;

import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory2 implements Factory<LoggingInterceptor> {
  private final NetworkModule module;

  public ConfigFactory2(NetworkModule module) {
    this.module = module;
  }

  public static ConfigFactory2 create(NetworkModule module) {
    return new ConfigFactory2(module);
  }

  /**
   * LoggingInterceptor comes from createCustomLoggingInterceptor; the HttpLoggingInterceptor binding uses
   * createLoggingInterceptor, so the two stay distinct types.
   */
  public static LoggingInterceptor provideLoggingInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.createCustomLoggingInterceptor());
  }

  @Override
  public LoggingInterceptor get() {
    // Delegates to the static method so that injection and direct callers share the same null
    // check.
    return provideLoggingInterceptor(module);
  }
}
