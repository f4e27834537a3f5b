package app.di3;

import id.d_2;
import id.i_2;

public final class HostFactory implements d_2<String> {
  private final SecurityModule module;

  public HostFactory(SecurityModule module) {
    this.module = module;
  }

  public static HostFactory create(SecurityModule module) {
    return new HostFactory(module);
  }

  /**
   * The host binding is getRsaPublicKey's String; ClientFactory takes a String as its first
   * argument.
   */
  public static String provideHost(SecurityModule module) {
    return i_2.f(module.getRsaPublicKey());
  }

  @Override
  public String get() {
    return provideHost(module);
  }
}
