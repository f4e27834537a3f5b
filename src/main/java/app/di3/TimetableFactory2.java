/*
 * Builds StringStore by handing a ProtectedRepository to SecurityModule.provideAppPrefs.
 * ProtectedRepository is ClientFactory's product, itself made from a String key, a
 * PreferencesStore and a CryptoHelper, so this binding sits at the end of that security chain.
 */
package app.di3;

import app.storage.ProtectedRepository;
import app.storage.StringStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimetableFactory2 implements Factory<StringStore> {
  private final SecurityModule module;

  private final Provider<ProtectedRepository> protectedRepositoryProvider;

  public TimetableFactory2(SecurityModule module,
      Provider<ProtectedRepository> protectedRepositoryProvider) {
    this.module = module;
    this.protectedRepositoryProvider = protectedRepositoryProvider;
  }

  public static TimetableFactory2 create(SecurityModule module,
      Provider<ProtectedRepository> protectedRepositoryProvider) {
    return new TimetableFactory2(module, protectedRepositoryProvider);
  }

  public static StringStore provideStringStore(SecurityModule module,
      ProtectedRepository protectedRepository) {
    // A null store throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAppPrefs(protectedRepository));
  }

  @Override
  public StringStore get() {
    // The repository is requested on each call.
    return provideStringStore(module, protectedRepositoryProvider.get());
  }
}
