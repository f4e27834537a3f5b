/*
 * Dagger factory that links the HTTP client and resource bindings to the CashBackService API
 * binding. get() resolves the OkHttpClient, then the ResourceHelper, and hands both to the static
 * provideCashBackService, which component code can also call directly with instances it already
 * holds. No service is cached here.
 */
package app.di4;

import cashback2.CashBackService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import util.ResourceHelper;

/**
 * Supplies CashBackService by calling CashBackModule.provideApi with a OkHttpClient and a
 * ResourceHelper.
 */
public final class FeatureGatewayFactory implements Factory<CashBackService> {
  private final CashBackModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * okHttpClientProvider feeds the OkHttpClient and resourceHelperProvider the ResourceHelper, matching
   * provideApi's argument order.
   */
  public FeatureGatewayFactory(CashBackModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static FeatureGatewayFactory create(CashBackModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new FeatureGatewayFactory(module, okHttpClientProvider, resourceHelperProvider);
  }

  public static CashBackService provideCashBackService(CashBackModule module, OkHttpClient okHttpClient,
      ResourceHelper resourceHelper) {
    // A null service from provideApi raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideApi(okHttpClient, resourceHelper));
  }

  @Override
  public CashBackService get() {
    // Both providers are resolved on every call, so any scoping of the client or helper is decided
    // where those providers are built.
    return provideCashBackService(module, okHttpClientProvider.get(), resourceHelperProvider.get());
  }
}
