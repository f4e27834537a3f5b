/*
 * Supplies CreatedOrdersStore by passing a PreferencesStore and a TimetableApi to
 * AppModule.provideSessionRepository. The constructor stores the module and both providers. get()
 * resolves the providers in that order and hands the values to the static provide method, which
 * can also be used directly.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.CreatedOrdersStore;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleRepositoryFactory implements Factory<CreatedOrdersStore> {
  private final AppModule module;

  private final Provider<PreferencesStore> preferencesStore;

  private final Provider<TimetableApi> timetableApi;

  public ScheduleRepositoryFactory(
      AppModule module, Provider<PreferencesStore> preferencesStore,
      Provider<TimetableApi> timetableApi) {
    this.module = module;
    this.preferencesStore = preferencesStore;
    this.timetableApi = timetableApi;
  }

  public static ScheduleRepositoryFactory create(
      AppModule module, Provider<PreferencesStore> preferencesStore,
      Provider<TimetableApi> timetableApi) {
    return new ScheduleRepositoryFactory(module, preferencesStore, timetableApi);
  }

  public static CreatedOrdersStore provideCreatedOrdersStore(
      AppModule instance, PreferencesStore preferencesStore, TimetableApi timetableApi) {
    // Throws NullPointerException if provideSessionRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(preferencesStore, timetableApi));
  }

  @Override
  public CreatedOrdersStore get() {
    // Both providers are queried on every call, so each store is built from whatever those
    // providers hand out at that moment.
    return provideCreatedOrdersStore(module, preferencesStore.get(), timetableApi.get());
  }
}
