package app.di3;

import app.share.CryptoHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoHelperFactory implements Factory<CryptoHelper> {
  private final SecurityModule module;

  public CryptoHelperFactory(SecurityModule module) {
    this.module = module;
  }

  public static CryptoHelperFactory create(SecurityModule module) {
    return new CryptoHelperFactory(module);
  }

  /**
   * CryptoHelper comes from provideAppEncryptor with no inputs; ProtectedRepositoryFactory takes it as the last
   * argument.
   */
  public static CryptoHelper provideCryptoHelper(SecurityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAppEncryptor());
  }

  @Override
  public CryptoHelper get() {
    return provideCryptoHelper(module);
  }
}
