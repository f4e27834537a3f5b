package cashback;

import cashback2.CashBackService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CashBackCardApi from its constructor inputs on each get(); nothing is cached here.
 */
public final class CashBackCardApiFactory implements Factory<CashBackCardApi> {
  private final Provider<CashBackService> apiProvider;

  public CashBackCardApiFactory(Provider<CashBackService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CashBackCardApi get() {
    return newInstance(apiProvider.get());
  }

  public static CashBackCardApiFactory create(Provider<CashBackService> apiProvider) {
    return new CashBackCardApiFactory(apiProvider);
  }

  public static CashBackCardApi newInstance(CashBackService api) {
    return new CashBackCardApi(api);
  }
}
