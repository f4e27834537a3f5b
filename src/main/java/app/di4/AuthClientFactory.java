/*
 * Dagger factory for ProtectedRepository: get() resolves a String, a SharedPrefs and a CryptoUtils
 * from three providers, in that order, and passes them to
 * SecurityModule.provideProtectedRepository. The String provider feeds the parameter named
 * deviceKey. Nothing is cached, so each get() resolves all three inputs and calls the module
 * again.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prefs.ProtectedRepository;
import app.prefs.SharedPrefs;
import util.CryptoUtils;

public final class AuthClientFactory implements Factory<ProtectedRepository> {
  private final SecurityModule module;

  /**
   * Supplies the deviceKey argument; this plain String binding carries no qualifier in this class,
   * so it is matched by type alone.
   */
  private final Provider<String> stringProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<CryptoUtils> cryptoUtilsProvider;

  public AuthClientFactory(SecurityModule module, Provider<String> stringProvider,
      Provider<SharedPrefs> sharedPrefsProvider, Provider<CryptoUtils> cryptoUtilsProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.cryptoUtilsProvider = cryptoUtilsProvider;
  }

  public static AuthClientFactory create(SecurityModule module,
      Provider<String> stringProvider, Provider<SharedPrefs> sharedPrefsProvider,
      Provider<CryptoUtils> cryptoUtilsProvider) {
    return new AuthClientFactory(module, stringProvider, sharedPrefsProvider, cryptoUtilsProvider);
  }

  public static ProtectedRepository provideProtectedRepository(SecurityModule module, String deviceKey,
      SharedPrefs prefs, CryptoUtils cryptoUtils) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProtectedRepository(deviceKey, prefs, cryptoUtils));
  }

  @Override
  public ProtectedRepository get() {
    return provideProtectedRepository(module, stringProvider.get(), sharedPrefsProvider.get(), cryptoUtilsProvider.get());
  }
}
