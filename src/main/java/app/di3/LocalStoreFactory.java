/*
 * Supplies SettingsUseCase by passing an AppSettingsRepository to
 * SettingsModule.provideSettingsUseCase. get() resolves the repository and delegates to the static
 * method, which callers holding a repository can call directly.
 */
package app.di3;

import app.checkout.SettingsUseCase;
import app.repository.AppSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<SettingsUseCase> {
  private final SettingsModule module;

  private final Provider<AppSettingsRepository> appSettingsRepository;

  public LocalStoreFactory(
      SettingsModule module, Provider<AppSettingsRepository> appSettingsRepository) {
    this.module = module;
    this.appSettingsRepository = appSettingsRepository;
  }

  public static LocalStoreFactory create(
      SettingsModule module, Provider<AppSettingsRepository> appSettingsRepository) {
    return new LocalStoreFactory(module, appSettingsRepository);
  }

  public static SettingsUseCase provideSettingsUseCase(
      SettingsModule instance, AppSettingsRepository appSettingsRepository) {
    // A null use case from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsUseCase(appSettingsRepository));
  }

  @Override
  public SettingsUseCase get() {
    // The repository is fetched fresh from its provider on each call.
    return provideSettingsUseCase(module, appSettingsRepository.get());
  }
}
