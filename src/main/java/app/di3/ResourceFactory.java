/*
 * Supplies ApiKeyInterceptor from NetworkModule.createApiKeyInterceptor. The module is its only
 * input, so the factory holds no providers.
 */
package app.di3;

import app.network.interceptors.ApiKeyInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceFactory implements Factory<ApiKeyInterceptor> {
  private final NetworkModule module;

  public ResourceFactory(NetworkModule module) {
    this.module = module;
  }

  public static ResourceFactory create(NetworkModule module) {
    return new ResourceFactory(module);
  }

  public static ApiKeyInterceptor provideApiKeyInterceptor(NetworkModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createApiKeyInterceptor());
  }

  @Override
  public ApiKeyInterceptor get() {
    // Calls the module on every get(); nothing is kept.
    return provideApiKeyInterceptor(module);
  }
}
