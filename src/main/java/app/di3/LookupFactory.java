/*
 * Produces AnnouncementRepository from a TimetableApi and a DatabaseRepository via
 * AnnouncementModule.provideAnnouncementRepository, and ListFactory wraps that repository into
 * AnnouncementUseCase. TimetableApi is the type AdapterFactory builds over OkHttpClient, so this
 * binding depends on the network stack as well as the database.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.AnnouncementRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

public final class LookupFactory implements Factory<AnnouncementRepository> {
  private final AnnouncementModule module;

  private final Provider<TimetableApi> timetableApiProvider;

  /**
   * Despite the name repositoryProvider, this supplies the DatabaseRepository, not an
   * AnnouncementRepository.
   */
  private final Provider<DatabaseRepository> repositoryProvider;

  public LookupFactory(AnnouncementModule module, Provider<TimetableApi> timetableApiProvider,
      Provider<DatabaseRepository> repositoryProvider) {
    this.module = module;
    this.timetableApiProvider = timetableApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static LookupFactory create(AnnouncementModule module,
      Provider<TimetableApi> timetableApiProvider, Provider<DatabaseRepository> repositoryProvider) {
    return new LookupFactory(module, timetableApiProvider, repositoryProvider);
  }

  public static AnnouncementRepository provideAnnouncementRepository(AnnouncementModule module,
      TimetableApi api, DatabaseRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideAnnouncementRepository(api, repository));
  }

  @Override
  public AnnouncementRepository get() {
    // API first, database second, matching the static method's parameter order.
    return provideAnnouncementRepository(module, timetableApiProvider.get(), repositoryProvider.get());
  }
}
