/*
 * Supplies an AppSettingsInteractor from SettingsModule2.provideSettingsUseCase, which combines an
 * AppSettingsRepository with a CreatedOrdersStore. NavigatorProvider uses the same module class
 * with no inputs. This factory needs two: get resolves the settings repository, then the store,
 * and passes both to the static provideAppSettingsInteractor.
 */
package app.di3;

import app.checkout.AppSettingsInteractor;
import app.repository.AppSettingsRepository;
import app.repository.CreatedOrdersStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ReminderPresenterProvider implements Factory<AppSettingsInteractor> {
  private final SettingsModule2 module;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<CreatedOrdersStore> createdOrdersStoreProvider;

  public ReminderPresenterProvider(SettingsModule2 module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<CreatedOrdersStore> createdOrdersStoreProvider) {
    this.module = module;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.createdOrdersStoreProvider = createdOrdersStoreProvider;
  }

  public static ReminderPresenterProvider create(SettingsModule2 module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<CreatedOrdersStore> createdOrdersStoreProvider) {
    return new ReminderPresenterProvider(module, appSettingsRepositoryProvider, createdOrdersStoreProvider);
  }

  /**
   * Callable with resolved instances; a null from the module throws NullPointerException rather
   * than being injected.
   */
  public static AppSettingsInteractor provideAppSettingsInteractor(SettingsModule2 module,
      AppSettingsRepository appSettingsRepository, CreatedOrdersStore createdOrdersStore) {
    return Preconditions.checkNotNullFromProvides(module.provideSettingsUseCase(appSettingsRepository, createdOrdersStore));
  }

  @Override
  public AppSettingsInteractor get() {
    // The module method is invoked again on each call, so reusing one interactor depends on how
    // this factory is wrapped.
    return provideAppSettingsInteractor(module, appSettingsRepositoryProvider.get(), createdOrdersStoreProvider.get());
  }
}
