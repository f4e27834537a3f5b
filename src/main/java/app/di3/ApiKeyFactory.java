package app.di3;

import id.d_2;
import id.i_2;

public final class ApiKeyFactory implements d_2<String> {
  private final SecurityModule module;

  public ApiKeyFactory(SecurityModule module) {
    this.module = module;
  }

  public static ApiKeyFactory create(SecurityModule module) {
    return new ApiKeyFactory(module);
  }

  /**
   * Yields a bare String from getRsaPublicExponent; other String bindings here cannot be told
   * apart by type.
   */
  public static String provideApiKey(SecurityModule module) {
    return i_2.f(module.getRsaPublicExponent());
  }

  @Override
  public String get() {
    return provideApiKey(module);
  }
}
