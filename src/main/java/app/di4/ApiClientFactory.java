/*
 * Dagger factory that yields a SecureRepository by handing a ProtectedRepository to
 * SecurityModule.bindProtectedRepository. Each get() pulls a ProtectedRepository from its provider
 * and calls the module again, so nothing is cached in this class.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prefs.ProtectedRepository;
import app.prefs.SecureRepository;

public final class ApiClientFactory implements Factory<SecureRepository> {
  private final SecurityModule module;

  private final Provider<ProtectedRepository> protectedRepositoryProvider;

  public ApiClientFactory(SecurityModule module,
      Provider<ProtectedRepository> protectedRepositoryProvider) {
    this.module = module;
    this.protectedRepositoryProvider = protectedRepositoryProvider;
  }

  public static ApiClientFactory create(SecurityModule module,
      Provider<ProtectedRepository> protectedRepositoryProvider) {
    return new ApiClientFactory(module, protectedRepositoryProvider);
  }

  public static SecureRepository provideSecureRepository(SecurityModule module, ProtectedRepository protectedRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(module.bindProtectedRepository(protectedRepository));
  }

  @Override
  public SecureRepository get() {
    return provideSecureRepository(module, protectedRepositoryProvider.get());
  }
}
