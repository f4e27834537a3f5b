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
public final class CashBackServiceFactory implements Factory<CashBackService> {
  private final CashBackModule module;

  private final Provider<OkHttpClient> firstProvider;

  private final Provider<ResourceHelper> secondProvider;

  /**
   * firstProvider feeds the OkHttpClient and secondProvider the ResourceHelper, matching
   * provideApi's argument order.
   */
  public CashBackServiceFactory(CashBackModule module,
      Provider<OkHttpClient> firstProvider, Provider<ResourceHelper> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CashBackServiceFactory create(CashBackModule module,
      Provider<OkHttpClient> firstProvider, Provider<ResourceHelper> secondProvider) {
    return new CashBackServiceFactory(module, firstProvider, secondProvider);
  }

  public static CashBackService provideCashBackService(CashBackModule module, OkHttpClient sg,
      ResourceHelper resourceHelper) {
    // A null service from provideApi throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideApi(sg, resourceHelper));
  }

  @Override
  public CashBackService get() {
    // Both dependencies are resolved again on each call; this class caches nothing.
    return provideCashBackService(module, firstProvider.get(), secondProvider.get());
  }
}
