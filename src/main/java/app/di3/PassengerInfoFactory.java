/*
 * Supplies TravelScheduleRepository from ScheduleModule.provideScheduleUseCase, which takes five
 * inputs: an AdvertProvider, a TrainCategoryRepository, an AppSettingsRepository, a
 * StationDictionaryRepository and a CalreTec. Two of these types are built by sibling factories on
 * the same module type: NetworkClientFactory builds AdvertProvider and SyncRepositoryFactory
 * builds TrainCategoryRepository. The constructor only stores providers; get() resolves them and
 * passes the values through the static provide method.
 */
package app.di3;

import app.advert.AdvertProvider;
import app.checkout.TravelScheduleRepository;
import app.calretec.CalreTec;
import app.repository.AppSettingsRepository;
import app.repository.StationDictionaryRepository;
import app.repository.TrainCategoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PassengerInfoFactory implements Factory<TravelScheduleRepository> {
  private final ScheduleModule module;

  /**
   * Held as a Provider rather than a value, so nothing is built until get() runs.
   */
  private final Provider<AdvertProvider> advertProvider;

  private final Provider<TrainCategoryRepository> trainCategoryRepository;

  private final Provider<AppSettingsRepository> appSettingsRepository;

  private final Provider<StationDictionaryRepository> stationDictionaryRepository;

  private final Provider<CalreTec> calreTec;

  public PassengerInfoFactory(
      ScheduleModule module,
      Provider<AdvertProvider> advertProvider,
      Provider<TrainCategoryRepository> trainCategoryRepository,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<StationDictionaryRepository> stationDictionaryRepository,
      Provider<CalreTec> calreTec) {
    this.module = module;
    this.advertProvider = advertProvider;
    this.trainCategoryRepository = trainCategoryRepository;
    this.appSettingsRepository = appSettingsRepository;
    this.stationDictionaryRepository = stationDictionaryRepository;
    this.calreTec = calreTec;
  }

  public static PassengerInfoFactory create(
      ScheduleModule module,
      Provider<AdvertProvider> advertProvider,
      Provider<TrainCategoryRepository> trainCategoryRepository,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<StationDictionaryRepository> stationDictionaryRepository,
      Provider<CalreTec> calreTec) {
    return new PassengerInfoFactory(
        module,
        advertProvider,
        trainCategoryRepository,
        appSettingsRepository,
        stationDictionaryRepository,
        calreTec);
  }

  /**
   * The static form lets callers that already hold the five values skip the providers; the module
   * result is still checked for null.
   */
  public static TravelScheduleRepository provideTravelScheduleRepository(
      ScheduleModule instance,
      AdvertProvider advertProvider,
      TrainCategoryRepository trainCategoryRepository,
      AppSettingsRepository appSettingsRepository,
      StationDictionaryRepository stationDictionaryRepository,
      CalreTec calreTec) {
    // Throws NullPointerException if provideScheduleUseCase returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideScheduleUseCase(
            advertProvider,
            trainCategoryRepository,
            appSettingsRepository,
            stationDictionaryRepository,
            calreTec));
  }

  @Override
  public TravelScheduleRepository get() {
    // Providers are queried in argument order, advertProvider first and calreTec last. If one
    // throws, the later ones are not queried and no repository is built.
    return provideTravelScheduleRepository(
        module,
        advertProvider.get(),
        trainCategoryRepository.get(),
        appSettingsRepository.get(),
        stationDictionaryRepository.get(),
        calreTec.get());
  }
}
