package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostFactory implements Factory<String> {
  private final SecurityModule module;

  public HostFactory(SecurityModule module) {
    this.module = module;
  }

  public static HostFactory create(SecurityModule module) {
    return new HostFactory(module);
  }

  /**
   * The RSA public key binding is getRsaPublicKey's String; ClientFactory takes a String as its first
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
