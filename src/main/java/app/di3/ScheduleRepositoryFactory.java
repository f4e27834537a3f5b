package app.di3;

import app.error.TimetableApi;
import app.repository.ScheduleRepository;
import app.repository.TrainCategoryRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

/**
 * ScheduleRepository needs the API, the local database and TrainCategoryRepository2; ScheduleLoaderFactory
 * wraps that type in ScheduleLoader.
 */
public final class ScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final DetailScheduleModule module;

  private final Provider<TimetableApi> routeProvider;

  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<TrainCategoryRepository2> scheduleProvider;

  public ScheduleRepositoryFactory(DetailScheduleModule module, Provider<TimetableApi> routeProvider,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<TrainCategoryRepository2> scheduleProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
    this.repositoryProvider = repositoryProvider;
    this.scheduleProvider = scheduleProvider;
  }

  public static ScheduleRepositoryFactory create(DetailScheduleModule module,
      Provider<TimetableApi> routeProvider, Provider<DatabaseRepository> repositoryProvider,
      Provider<TrainCategoryRepository2> scheduleProvider) {
    return new ScheduleRepositoryFactory(module, routeProvider, repositoryProvider, scheduleProvider);
  }

  /**
   * Argument order is api, local repository, schedule; all three types differ, so a swap would not
   * compile.
   */
  public static ScheduleRepository provideScheduleRepository(DetailScheduleModule module, TimetableApi api,
      DatabaseRepository localRepository, TrainCategoryRepository2 schedule) {
    return Preconditions.checkNotNullFromProvides(module.provideDetailScheduleRepository(api, localRepository, schedule));
  }

  @Override
  public ScheduleRepository get() {
    return provideScheduleRepository(module, routeProvider.get(), repositoryProvider.get(), scheduleProvider.get());
  }
}
