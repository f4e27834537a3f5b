/*
 * Supplies an OrderRepository from MyTicketsModule.provideMyTicketsRepository, which combines a
 * TimetableApi, a PreferencesStore and a DatabaseRepository. Construction only records the three
 * providers. get resolves them in that order on each call and forwards them to the static
 * provideOrderRepository, where a null module result is rejected.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.OrderRepository;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ExamProvider implements Factory<OrderRepository> {
  private final MyTicketsModule module;

  private final Provider<TimetableApi> sourceProvider;

  private final Provider<PreferencesStore> settingsProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ExamProvider(MyTicketsModule module, Provider<TimetableApi> sourceProvider,
      Provider<PreferencesStore> settingsProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  /**
   * The parameter order matches the constructor and the static provider method: source, then
   * settings, then database.
   */
  public static ExamProvider create(MyTicketsModule module, Provider<TimetableApi> sourceProvider,
      Provider<PreferencesStore> settingsProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new ExamProvider(module, sourceProvider, settingsProvider, databaseRepositoryProvider);
  }

  /**
   * Callable with resolved instances; checkNotNullFromProvides throws NullPointerException if
   * provideMyTicketsRepository returns null.
   */
  public static OrderRepository provideOrderRepository(MyTicketsModule module, TimetableApi source,
      PreferencesStore settings, DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideMyTicketsRepository(source, settings, databaseRepository));
  }

  @Override
  public OrderRepository get() {
    // Nothing is cached here: each get invokes the module method afresh with freshly resolved
    // inputs.
    return provideOrderRepository(module, sourceProvider.get(), settingsProvider.get(), databaseRepositoryProvider.get());
  }
}
