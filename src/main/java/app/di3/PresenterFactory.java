/*
 * Supplies LegacyMigration from PersonalDataModule.provideDataUseCase, which takes a Context, an
 * AppSettingsRepository, a PersonalDataStore and a StationsInteractor. The four providers are
 * stored at construction and resolved only in get(). get() passes their values to the static
 * provideLegacyMigration, which can also be called directly when all four values are at hand.
 */
package app.di3;

import android.content.Context;
import app.checkout.LegacyMigration;
import app.checkout.StationsInteractor;
import app.repository.AppSettingsRepository;
import app.repository.PersonalDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<LegacyMigration> {
  private final PersonalDataModule module;

  private final Provider<Context> context;

  private final Provider<AppSettingsRepository> appSettingsRepository;

  private final Provider<PersonalDataStore> personalDataStore;

  private final Provider<StationsInteractor> stationsInteractor;

  public PresenterFactory(
      PersonalDataModule module,
      Provider<Context> context,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<PersonalDataStore> personalDataStore,
      Provider<StationsInteractor> stationsInteractor) {
    this.module = module;
    this.context = context;
    this.appSettingsRepository = appSettingsRepository;
    this.personalDataStore = personalDataStore;
    this.stationsInteractor = stationsInteractor;
  }

  public static PresenterFactory create(
      PersonalDataModule module,
      Provider<Context> context,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<PersonalDataStore> personalDataStore,
      Provider<StationsInteractor> stationsInteractor) {
    return new PresenterFactory(
        module, context, appSettingsRepository, personalDataStore, stationsInteractor);
  }

  public static LegacyMigration provideLegacyMigration(
      PersonalDataModule instance,
      Context context,
      AppSettingsRepository appSettingsRepository,
      PersonalDataStore personalDataStore,
      StationsInteractor stationsInteractor) {
    // Throws NullPointerException if provideDataUseCase returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDataUseCase(
            context, appSettingsRepository, personalDataStore, stationsInteractor));
  }

  @Override
  public LegacyMigration get() {
    // Resolves the Context first and the StationsInteractor last. Every call resolves all four
    // again and makes a new module call, with no caching in this class. If any provider throws,
    // the module is never called.
    return provideLegacyMigration(
        module,
        context.get(),
        appSettingsRepository.get(),
        personalDataStore.get(),
        stationsInteractor.get());
  }
}
