package app.di3;

import app.error.TimetableApi;
import app.repository.ScheduleRepository;
import app.repository.TrainCategoryRepository2;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import si.a_2;

/**
 * ScheduleRepository needs the API, the local database and TrainCategoryRepository2; DetailFactory
 * wraps that type in ScheduleLoader.
 */
public final class SearchFactory implements d_2<ScheduleRepository> {
  private final DetailScheduleModule module;

  private final a_2<TimetableApi> routeProvider;

  private final a_2<DatabaseRepository> repositoryProvider;

  private final a_2<TrainCategoryRepository2> scheduleProvider;

  public SearchFactory(DetailScheduleModule module, a_2<TimetableApi> routeProvider,
      a_2<DatabaseRepository> repositoryProvider,
      a_2<TrainCategoryRepository2> scheduleProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
    this.repositoryProvider = repositoryProvider;
    this.scheduleProvider = scheduleProvider;
  }

  public static SearchFactory create(DetailScheduleModule module,
      a_2<TimetableApi> routeProvider, a_2<DatabaseRepository> repositoryProvider,
      a_2<TrainCategoryRepository2> scheduleProvider) {
    return new SearchFactory(module, routeProvider, repositoryProvider, scheduleProvider);
  }

  /**
   * Argument order is api, local repository, schedule; all three types differ, so a swap would not
   * compile.
   */
  public static ScheduleRepository provideSearch(DetailScheduleModule module, TimetableApi api,
      DatabaseRepository localRepository, TrainCategoryRepository2 schedule) {
    return i_2.f(module.provideDetailScheduleRepository(api, localRepository, schedule));
  }

  @Override
  public ScheduleRepository get() {
    return provideSearch(module, routeProvider.get(), repositoryProvider.get(), scheduleProvider.get());
  }
}
