package app.di3;

import app.network.interceptors.LoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory implements Factory<LoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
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
    return provideLoggingInterceptor(module);
  }
}
