package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RsaPublicKeyFactory implements Factory<String> {
  private final SecurityModule module;

  public RsaPublicKeyFactory(SecurityModule module) {
    this.module = module;
  }

  public static RsaPublicKeyFactory create(SecurityModule module) {
    return new RsaPublicKeyFactory(module);
  }

  /**
   * The RSA public key binding is getRsaPublicKey's String; ProtectedRepositoryFactory takes a String as its first
   * argument.
   */
  public static String provideRsaPublicKey(SecurityModule module) {
    return Preconditions.checkNotNullFromProvides(module.getRsaPublicKey());
  }

  @Override
  public String get() {
    return provideRsaPublicKey(module);
  }
}
