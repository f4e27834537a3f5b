/*
 * Turns a StringStore into a PersonalDataStore through DataModule.providePersonalDataRepository.
 * The store is fetched from its provider each time get runs, and the constructor and create only
 * keep the module and the provider.
 */
package app.di3;

import app.repository.PersonalDataStore;
import app.storage.StringStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class GroupProvider implements Factory<PersonalDataStore> {
  private final DataModule module;

  private final Provider<StringStore> stringStoreProvider;

  public GroupProvider(DataModule module, Provider<StringStore> stringStoreProvider) {
    this.module = module;
    this.stringStoreProvider = stringStoreProvider;
  }

  public static GroupProvider create(DataModule module, Provider<StringStore> stringStoreProvider) {
    return new GroupProvider(module, stringStoreProvider);
  }

  /**
   * Static variant for a StringStore that is already resolved; a null from the module becomes a
   * NullPointerException here.
   */
  public static PersonalDataStore providePersonalDataStore(DataModule instance, StringStore stringStore) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalDataRepository(stringStore));
  }

  @Override
  public PersonalDataStore get() {
    return providePersonalDataStore(module, stringStoreProvider.get());
  }
}
