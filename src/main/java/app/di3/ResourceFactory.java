package app.di3;

import app.network.interceptors.ApiKeyInterceptor;
import id.Factory;
import id.Preconditions;

/**
 * Supplies ApiKeyInterceptor from NetworkModule.createApiKeyInterceptor, which takes no inputs
 * beyond the module.
 */
public final class ResourceFactory implements Factory<ApiKeyInterceptor> {
  private final NetworkModule module;

  public ResourceFactory(NetworkModule module) {
    this.module = module;
  }

  public static ResourceFactory create(NetworkModule module) {
    return new ResourceFactory(module);
  }

  public static ApiKeyInterceptor provideResource(NetworkModule instance) {
    return Preconditions.f(instance.createApiKeyInterceptor());
  }

  @Override
  public ApiKeyInterceptor get() {
    // The module is asked again on every call, so nothing is cached.
    return provideResource(module);
  }
}
