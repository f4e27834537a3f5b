package app.di3;

import app.checkout.ScheduleLoader;
import app.repository.ScheduleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailFactory implements Factory<ScheduleLoader> {
  private final DetailScheduleModule module;

  private final Provider<ScheduleRepository> searchProvider;

  public DetailFactory(DetailScheduleModule module,
      Provider<ScheduleRepository> searchProvider) {
    this.module = module;
    this.searchProvider = searchProvider;
  }

  public static DetailFactory create(DetailScheduleModule module,
      Provider<ScheduleRepository> searchProvider) {
    return new DetailFactory(module, searchProvider);
  }

  /**
   * ScheduleLoader comes from provideDetailScheduleUseCase over a ScheduleRepository, the type
   * SearchFactory yields.
   */
  public static ScheduleLoader provideDetail(DetailScheduleModule module,
      ScheduleRepository search) {
    return Preconditions.checkNotNullFromProvides(module.provideDetailScheduleUseCase(search));
  }

  @Override
  public ScheduleLoader get() {
    return provideDetail(module, searchProvider.get());
  }
}
