/*
 * Builds ScheduleRepository from three sources, the timetable API, DatabaseRepository and
 * TrainCategoryRepository2, via DetailScheduleModule.provideDetailScheduleRepository.
 * DetailFactory then passes this repository type to the same module to get ScheduleLoader, so both
 * steps of the schedule chain run through DetailScheduleModule.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.ScheduleRepository;
import app.repository.TrainCategoryRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

public final class SearchFactory implements Factory<ScheduleRepository> {
  private final DetailScheduleModule module;

  private final Provider<TimetableApi> timetableApiProvider;

  /**
   * Despite the name repositoryProvider, this supplies the DatabaseRepository, which LookupFactory
   * and RepositoryFactory also take.
   */
  private final Provider<DatabaseRepository> repositoryProvider;

  /**
   * TrainCategoryRepository2 is the third input and is passed last.
   */
  private final Provider<TrainCategoryRepository2> trainCategoryRepository2Provider;

  public SearchFactory(DetailScheduleModule module, Provider<TimetableApi> timetableApiProvider,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<TrainCategoryRepository2> trainCategoryRepository2Provider) {
    this.module = module;
    this.timetableApiProvider = timetableApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.trainCategoryRepository2Provider = trainCategoryRepository2Provider;
  }

  public static SearchFactory create(DetailScheduleModule module,
      Provider<TimetableApi> timetableApiProvider, Provider<DatabaseRepository> repositoryProvider,
      Provider<TrainCategoryRepository2> trainCategoryRepository2Provider) {
    return new SearchFactory(module, timetableApiProvider, repositoryProvider, trainCategoryRepository2Provider);
  }

  public static ScheduleRepository provideScheduleRepository(DetailScheduleModule module, TimetableApi api,
      DatabaseRepository databaseRepository, TrainCategoryRepository2 trainCategoryRepository2) {
    // Order is API, database, train category, as provideDetailScheduleRepository expects; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDetailScheduleRepository(api, databaseRepository, trainCategoryRepository2));
  }

  @Override
  public ScheduleRepository get() {
    // All three providers are queried on each get(), left to right.
    return provideScheduleRepository(module, timetableApiProvider.get(), repositoryProvider.get(), trainCategoryRepository2Provider.get());
  }
}
