package app.di3;

import app.error.TimetableApi;
import app.repository.AnnouncementRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

/**
 * AnnouncementRepository joins the remote TimetableApi with the local DatabaseRepository;
 * AnnouncementUseCaseFactory builds AnnouncementUseCase on top.
 */
public final class AnnouncementRepositoryFactory implements Factory<AnnouncementRepository> {
  private final AnnouncementModule module;

  private final Provider<TimetableApi> timetableApiProvider;

  private final Provider<DatabaseRepository> repositoryProvider;

  public AnnouncementRepositoryFactory(AnnouncementModule module, Provider<TimetableApi> timetableApiProvider,
      Provider<DatabaseRepository> repositoryProvider) {
    this.module = module;
    this.timetableApiProvider = timetableApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AnnouncementRepositoryFactory create(AnnouncementModule module,
      Provider<TimetableApi> timetableApiProvider, Provider<DatabaseRepository> repositoryProvider) {
    return new AnnouncementRepositoryFactory(module, timetableApiProvider, repositoryProvider);
  }

  public static AnnouncementRepository provideAnnouncementRepository(AnnouncementModule module,
      TimetableApi api, DatabaseRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideAnnouncementRepository(api, repository));
  }

  @Override
  public AnnouncementRepository get() {
    return provideAnnouncementRepository(module, timetableApiProvider.get(), repositoryProvider.get());
  }
}
