/*
 * Dagger factory for CashBackStorage: it keeps providers for the shared preferences and the secure
 * repository, and get() queries both, preferences first, to build a new storage each time.
 */
package cashback;

import app.prefs.SecureRepository;
import app.prefs.SharedPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CashBackStorage from its constructor inputs on each get(); nothing is cached here.
 */
public final class CashBackStorageFactory implements Factory<CashBackStorage> {
  private final Provider<SharedPrefs> cashBackPrefsProvider;

  private final Provider<SecureRepository> cashBackProtectedRepositoryProvider;

  public CashBackStorageFactory(Provider<SharedPrefs> cashBackPrefsProvider, Provider<SecureRepository> cashBackProtectedRepositoryProvider) {
    this.cashBackPrefsProvider = cashBackPrefsProvider;
    this.cashBackProtectedRepositoryProvider = cashBackProtectedRepositoryProvider;
  }

  @Override
  public CashBackStorage get() {
    // Both providers are asked on every call; the result is not remembered.
    return newInstance(cashBackPrefsProvider.get(), cashBackProtectedRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static CashBackStorageFactory create(Provider<SharedPrefs> cashBackPrefsProvider, Provider<SecureRepository> cashBackProtectedRepositoryProvider) {
    return new CashBackStorageFactory(cashBackPrefsProvider, cashBackProtectedRepositoryProvider);
  }

  /**
   * Builds directly from ready values, skipping the providers.
   */
  public static CashBackStorage newInstance(SharedPrefs cashBackPrefs, SecureRepository cashBackProtectedRepository) {
    return new CashBackStorage(cashBackPrefs, cashBackProtectedRepository);
  }
}
