/*
 * Supplies NewsRepository by passing a TimetableApi and a DatabaseRepository to
 * TicketModule.provideTicketRepository. ClassFactory takes NewsRepository from a provider and
 * builds NewsUseCase from the same module type. Together the two run from API and database inputs
 * to the use case.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.NewsRepository;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseRepositoryFactory implements Factory<NewsRepository> {
  private final TicketModule module;

  private final Provider<TimetableApi> timetableApi;

  private final Provider<DatabaseRepository> databaseRepository;

  public DatabaseRepositoryFactory(
      TicketModule module,
      Provider<TimetableApi> timetableApi,
      Provider<DatabaseRepository> databaseRepository) {
    this.module = module;
    this.timetableApi = timetableApi;
    this.databaseRepository = databaseRepository;
  }

  public static DatabaseRepositoryFactory create(
      TicketModule module,
      Provider<TimetableApi> timetableApi,
      Provider<DatabaseRepository> databaseRepository) {
    return new DatabaseRepositoryFactory(module, timetableApi, databaseRepository);
  }

  public static NewsRepository provideNewsRepository(
      TicketModule instance, TimetableApi timetableApi, DatabaseRepository databaseRepository) {
    // Throws NullPointerException if provideTicketRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketRepository(timetableApi, databaseRepository));
  }

  @Override
  public NewsRepository get() {
    // Following argument order, the API provider is queried before the database provider on every
    // call.
    return provideNewsRepository(module, timetableApi.get(), databaseRepository.get());
  }
}
