package app.di3;

import app.share.CryptoHelper;
import id.d_2;
import id.i_2;

public final class PreferencesFactory implements d_2<CryptoHelper> {
  private final SecurityModule module;

  public PreferencesFactory(SecurityModule module) {
    this.module = module;
  }

  public static PreferencesFactory create(SecurityModule module) {
    return new PreferencesFactory(module);
  }

  /**
   * CryptoHelper comes from provideAppEncryptor with no inputs; ClientFactory takes it as the last
   * argument.
   */
  public static CryptoHelper providePreferences(SecurityModule module) {
    return i_2.f(module.provideAppEncryptor());
  }

  @Override
  public CryptoHelper get() {
    return providePreferences(module);
  }
}
