package app.di3;

import app.share.CryptoHelper;
import app.storage.PreferencesStore;
import app.storage.ProtectedRepository;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * ProtectedRepository needs a bare String, the preferences store and CryptoHelper.
 */
public final class ClientFactory implements d_2<ProtectedRepository> {
  private final SecurityModule module;

  private final a_2<String> hostProvider;

  private final a_2<PreferencesStore> apiProvider;

  private final a_2<CryptoHelper> preferencesProvider;

  public ClientFactory(SecurityModule module, a_2<String> hostProvider,
      a_2<PreferencesStore> apiProvider, a_2<CryptoHelper> preferencesProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ClientFactory create(SecurityModule module, a_2<String> hostProvider,
      a_2<PreferencesStore> apiProvider, a_2<CryptoHelper> preferencesProvider) {
    return new ClientFactory(module, hostProvider, apiProvider, preferencesProvider);
  }

  /**
   * The String is matched by type only; several factories here yield String, so which one arrives
   * is fixed where the provider is wired.
   */
  public static ProtectedRepository provideClient(SecurityModule module, String tokenStore,
      PreferencesStore appPrefsStore, CryptoHelper cryptoHelper) {
    return i_2.f(module.provideProtectedRepository(tokenStore, appPrefsStore, cryptoHelper));
  }

  @Override
  public ProtectedRepository get() {
    return provideClient(module, hostProvider.get(), apiProvider.get(), preferencesProvider.get());
  }
}
