package app.di3;

import app.checkout.AppSettingsInteractor;
import app.repository.AppSettingsRepository;
import app.repository.CreatedOrdersStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an AppSettingsInteractor from SettingsModule2.provideSettingsUseCase, given an
 * AppSettingsRepository and a CreatedOrdersStore.
 */
@SuppressWarnings("all")
public final class AppSettingsInteractorProvider implements Factory<AppSettingsInteractor> {
  private final SettingsModule2 module;

  private final Provider<AppSettingsRepository> interactorProvider;

  /**
   * Yields the CreatedOrdersStore, passed as the second argument of provideSettingsUseCase.
   */
  private final Provider<CreatedOrdersStore> deviceInfoProvider;

  public AppSettingsInteractorProvider(SettingsModule2 module,
      Provider<AppSettingsRepository> interactorProvider,
      Provider<CreatedOrdersStore> deviceInfoProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static AppSettingsInteractorProvider create(SettingsModule2 module,
      Provider<AppSettingsRepository> interactorProvider,
      Provider<CreatedOrdersStore> deviceInfoProvider) {
    return new AppSettingsInteractorProvider(module, interactorProvider, deviceInfoProvider);
  }

  public static AppSettingsInteractor provideAppSettingsInteractor(SettingsModule2 module,
      AppSettingsRepository settingsInteractor, CreatedOrdersStore deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideSettingsUseCase(settingsInteractor, deviceInfo));
  }

  @Override
  public AppSettingsInteractor get() {
    // The repository is fetched before the store on each call; nothing is cached.
    return provideAppSettingsInteractor(module, interactorProvider.get(), deviceInfoProvider.get());
  }
}
