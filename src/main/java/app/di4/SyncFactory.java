/*
 * Dagger factory for the HttpLoggingInterceptor binding; it keeps only the module, so each get()
 * asks NetworkModule for an interceptor again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor, with no dependencies.
 */
public final class SyncFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public SyncFactory(NetworkModule module) {
    this.module = module;
  }

  public static SyncFactory create(NetworkModule module) {
    return new SyncFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule module) {
    // A null HttpLoggingInterceptor from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Delegates to the static method, which component code may call directly when no factory
    // object is needed.
    return provideHttpLoggingInterceptor(module);
  }
}
