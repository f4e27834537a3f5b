package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RsaPublicExponentFactory implements Factory<String> {
  private final SecurityModule module;

  public RsaPublicExponentFactory(SecurityModule module) {
    this.module = module;
  }

  public static RsaPublicExponentFactory create(SecurityModule module) {
    return new RsaPublicExponentFactory(module);
  }

  /**
   * Yields a bare String from getRsaPublicExponent; other String bindings here cannot be told
   * apart by type.
   */
  public static String provideRsaPublicExponent(SecurityModule module) {
    return Preconditions.checkNotNullFromProvides(module.getRsaPublicExponent());
  }

  @Override
  public String get() {
    return provideRsaPublicExponent(module);
  }
}
