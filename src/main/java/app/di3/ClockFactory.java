/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.createLoggingInterceptor and turns a null
 * result into a NullPointerException; it needs nothing but the module.
 */
package app.di3;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public ClockFactory(NetworkModule module) {
    this.module = module;
  }

  public static ClockFactory create(NetworkModule module) {
    return new ClockFactory(module);
  }

  /**
   * A HttpLoggingInterceptor is what createLoggingInterceptor returns; it is the first argument of
   * createHttpClient.
   */
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.createLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    // No caching here: every get() goes back to the module.
    return provideHttpLoggingInterceptor(module);
  }
}
