/*
 * Binds a String by reading SecurityModule.getRsaPublicExponent and rejecting null; with no other
 * inputs, get() only delegates to the static provideRsaPublicExponent.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
  private final SecurityModule module;

  public ApiKeyFactory(SecurityModule module) {
    this.module = module;
  }

  public static ApiKeyFactory create(SecurityModule module) {
    return new ApiKeyFactory(module);
  }

  public static String provideRsaPublicExponent(SecurityModule module) {
    return Preconditions.checkNotNullFromProvides(module.getRsaPublicExponent());
  }

  @Override
  public String get() {
    return provideRsaPublicExponent(module);
  }
}
