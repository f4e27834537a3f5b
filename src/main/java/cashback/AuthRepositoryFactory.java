package cashback;

import cashback2.CashBackService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AuthRepository from its constructor inputs on each get(); nothing is cached here.
 */
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<CashBackService> apiProvider;

  public AuthRepositoryFactory(Provider<CashBackService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<CashBackService> apiProvider) {
    return new AuthRepositoryFactory(apiProvider);
  }

  public static AuthRepository newInstance(CashBackService api) {
    return new AuthRepository(api);
  }
}
