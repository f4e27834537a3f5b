/*
 * Dagger factory supplying CryptoUtils from SecurityModule.provideAppEncryptor, with no inputs
 * beyond the module and no caching between get() calls.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import util.CryptoUtils;

public final class TokenProviderFactory implements Factory<CryptoUtils> {
  private final SecurityModule module;

  public TokenProviderFactory(SecurityModule module) {
    this.module = module;
  }

  public static TokenProviderFactory create(SecurityModule module) {
    return new TokenProviderFactory(module);
  }

  public static CryptoUtils provideCryptoUtils(SecurityModule module) {
    // A null CryptoUtils from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppEncryptor());
  }

  @Override
  public CryptoUtils get() {
    return provideCryptoUtils(module);
  }
}
