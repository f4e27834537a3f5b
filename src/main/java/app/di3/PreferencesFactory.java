/*
 * Provides CryptoHelper from SecurityModule.provideAppEncryptor, and ClientFactory takes this type
 * as the third input for ProtectedRepository. A null result throws NullPointerException.
 */
package app.di3;

import app.share.CryptoHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<CryptoHelper> {
  private final SecurityModule module;

  public PreferencesFactory(SecurityModule module) {
    this.module = module;
  }

  public static PreferencesFactory create(SecurityModule module) {
    return new PreferencesFactory(module);
  }

  public static CryptoHelper provideCryptoHelper(SecurityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppEncryptor());
  }

  @Override
  public CryptoHelper get() {
    // Only delegates, because the module is the sole dependency.
    return provideCryptoHelper(module);
  }
}
