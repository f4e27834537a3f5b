/*
 * Dagger factory for CashbackHeadersInterceptor: get() resolves a CashbackPushConfig and passes it
 * to NetworkModule.provideDeviceInfoInterceptor through the static
 * provideCashbackHeadersInterceptor. Nothing is cached, so each get() resolves the config and
 * builds through the module again.
 */
package app.di4;

import app.cashback.headers.CashbackHeadersInterceptor;
import cashback3.CashbackPushConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserStoreFactory implements Factory<CashbackHeadersInterceptor> {
  private final NetworkModule module;

  /**
   * The config is the module's only input for the interceptor.
   */
  private final Provider<CashbackPushConfig> cashbackPushConfigProvider;

  public UserStoreFactory(NetworkModule module, Provider<CashbackPushConfig> cashbackPushConfigProvider) {
    this.module = module;
    this.cashbackPushConfigProvider = cashbackPushConfigProvider;
  }

  public static UserStoreFactory create(NetworkModule module,
      Provider<CashbackPushConfig> cashbackPushConfigProvider) {
    return new UserStoreFactory(module, cashbackPushConfigProvider);
  }

  public static CashbackHeadersInterceptor provideCashbackHeadersInterceptor(NetworkModule module,
      CashbackPushConfig cashbackPushConfig) {
    // A null interceptor from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoInterceptor(cashbackPushConfig));
  }

  @Override
  public CashbackHeadersInterceptor get() {
    return provideCashbackHeadersInterceptor(module, cashbackPushConfigProvider.get());
  }
}
