package app.di3;

import app.checkout.ScheduleLoader;
import app.repository.ScheduleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleLoaderFactory implements Factory<ScheduleLoader> {
  private final DetailScheduleModule module;

  private final Provider<ScheduleRepository> searchProvider;

  public ScheduleLoaderFactory(DetailScheduleModule module,
      Provider<ScheduleRepository> searchProvider) {
    this.module = module;
    this.searchProvider = searchProvider;
  }

  public static ScheduleLoaderFactory create(DetailScheduleModule module,
      Provider<ScheduleRepository> searchProvider) {
    return new ScheduleLoaderFactory(module, searchProvider);
  }

  /**
   * ScheduleLoader comes from provideDetailScheduleUseCase over a ScheduleRepository, the type
   * ScheduleRepositoryFactory yields.
   */
  public static ScheduleLoader provideScheduleLoader(DetailScheduleModule module,
      ScheduleRepository search) {
    return Preconditions.checkNotNullFromProvides(module.provideDetailScheduleUseCase(search));
  }

  @Override
  public ScheduleLoader get() {
    return provideScheduleLoader(module, searchProvider.get());
  }
}
