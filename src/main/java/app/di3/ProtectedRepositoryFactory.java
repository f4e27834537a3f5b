package app.di3;

import app.share.CryptoHelper;
import app.storage.PreferencesStore;
import app.storage.ProtectedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ProtectedRepository needs a bare String, the preferences store and CryptoHelper.
 */
public final class ProtectedRepositoryFactory implements Factory<ProtectedRepository> {
  private final SecurityModule module;

  private final Provider<String> hostProvider;

  private final Provider<PreferencesStore> apiProvider;

  private final Provider<CryptoHelper> preferencesProvider;

  public ProtectedRepositoryFactory(SecurityModule module, Provider<String> hostProvider,
      Provider<PreferencesStore> apiProvider, Provider<CryptoHelper> preferencesProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ProtectedRepositoryFactory create(SecurityModule module, Provider<String> hostProvider,
      Provider<PreferencesStore> apiProvider, Provider<CryptoHelper> preferencesProvider) {
    return new ProtectedRepositoryFactory(module, hostProvider, apiProvider, preferencesProvider);
  }

  /**
   * The String is matched by type only; several factories here yield String, so which one arrives
   * is fixed where the provider is wired.
   */
  public static ProtectedRepository provideProtectedRepository(SecurityModule module, String tokenStore,
      PreferencesStore appPrefsStore, CryptoHelper cryptoHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideProtectedRepository(tokenStore, appPrefsStore, cryptoHelper));
  }

  @Override
  public ProtectedRepository get() {
    return provideProtectedRepository(module, hostProvider.get(), apiProvider.get(), preferencesProvider.get());
  }
}
