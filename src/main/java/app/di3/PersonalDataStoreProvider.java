package app.di3;

import app.repository.PersonalDataStore;
import app.storage.StringStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PersonalDataStore from DataModule.providePersonalDataRepository, backed by a
 * StringStore rather than PreferencesStore.
 */
@SuppressWarnings("all")
public final class PersonalDataStoreProvider implements Factory<PersonalDataStore> {
  private final DataModule module;

  private final Provider<StringStore> settingsProvider;

  public PersonalDataStoreProvider(DataModule module, Provider<StringStore> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static PersonalDataStoreProvider create(DataModule module, Provider<StringStore> settingsProvider) {
    return new PersonalDataStoreProvider(module, settingsProvider);
  }

  public static PersonalDataStore providePersonalDataStore(DataModule instance, StringStore settings) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalDataRepository(settings));
  }

  @Override
  public PersonalDataStore get() {
    // Each call re-queries the StringStore provider and the module; nothing is cached.
    return providePersonalDataStore(module, settingsProvider.get());
  }
}
