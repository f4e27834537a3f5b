package app.di3;

import app.storage.ProtectedRepository;
import app.storage.StringStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringStoreFactory implements Factory<StringStore> {
  private final SecurityModule module;

  private final Provider<ProtectedRepository> settingsProvider;

  public StringStoreFactory(SecurityModule module,
      Provider<ProtectedRepository> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static StringStoreFactory create(SecurityModule module,
      Provider<ProtectedRepository> settingsProvider) {
    return new StringStoreFactory(module, settingsProvider);
  }

  /**
   * StringStore is built by provideAppPrefs over the protected repository, so that repository must
   * resolve before the prefs exist.
   */
  public static StringStore provideStringStore(SecurityModule module,
      ProtectedRepository protectedRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAppPrefs(protectedRepository));
  }

  @Override
  public StringStore get() {
    return provideStringStore(module, settingsProvider.get());
  }
}
