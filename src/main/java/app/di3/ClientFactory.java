/*
 * Builds ProtectedRepository through SecurityModule.provideProtectedRepository from a String key,
 * a PreferencesStore and a CryptoHelper, each pulled from its own provider. get() resolves the
 * three dependencies in that order and passes them on unchanged, and the static method lets a
 * caller with ready instances skip the providers.
 */
package app.di3;

import app.share.CryptoHelper;
import app.storage.PreferencesStore;
import app.storage.ProtectedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<ProtectedRepository> {
  private final SecurityModule module;

  /**
   * A plain Provider<String>: ApiKeyFactory, HostFactory and TokenFactory all produce bare
   * Strings, so what is passed to create decides which value arrives here.
   */
  private final Provider<String> secretKeyProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<CryptoHelper> cryptoHelperProvider;

  public ClientFactory(SecurityModule module, Provider<String> secretKeyProvider,
      Provider<PreferencesStore> preferencesStoreProvider, Provider<CryptoHelper> cryptoHelperProvider) {
    this.module = module;
    this.secretKeyProvider = secretKeyProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.cryptoHelperProvider = cryptoHelperProvider;
  }

  public static ClientFactory create(SecurityModule module, Provider<String> secretKeyProvider,
      Provider<PreferencesStore> preferencesStoreProvider, Provider<CryptoHelper> cryptoHelperProvider) {
    return new ClientFactory(module, secretKeyProvider, preferencesStoreProvider, cryptoHelperProvider);
  }

  public static ProtectedRepository provideProtectedRepository(SecurityModule module, String secretKey,
      PreferencesStore preferencesStore, CryptoHelper cryptoHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideProtectedRepository(secretKey, preferencesStore, cryptoHelper));
  }

  @Override
  public ProtectedRepository get() {
    // Each call of get() asks all three providers again, so no instance is kept inside this
    // factory.
    return provideProtectedRepository(module, secretKeyProvider.get(), preferencesStoreProvider.get(), cryptoHelperProvider.get());
  }
}
