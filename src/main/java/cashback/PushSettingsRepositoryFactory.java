/*
 * Dagger factory for PushSettingsRepository: get() resolves the preferences provider first, then
 * the service provider, and builds a new repository from them on each call.
 */
package cashback;

import app.prefs.SharedPrefs;
import cashback2.CashBackService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PushSettingsRepository from its constructor inputs on each get(); nothing is cached here.
 */
public final class PushSettingsRepositoryFactory implements Factory<PushSettingsRepository> {
  private final Provider<SharedPrefs> appPrefsProvider;

  private final Provider<CashBackService> apiProvider;

  public PushSettingsRepositoryFactory(Provider<SharedPrefs> appPrefsProvider, Provider<CashBackService> apiProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushSettingsRepository get() {
    // Argument order follows the constructor: preferences, then service.
    return newInstance(appPrefsProvider.get(), apiProvider.get());
  }

  public static PushSettingsRepositoryFactory create(Provider<SharedPrefs> appPrefsProvider, Provider<CashBackService> apiProvider) {
    return new PushSettingsRepositoryFactory(appPrefsProvider, apiProvider);
  }

  /**
   * Builds from ready values without any provider.
   */
  public static PushSettingsRepository newInstance(SharedPrefs appPrefs, CashBackService api) {
    return new PushSettingsRepository(appPrefs, api);
  }
}
