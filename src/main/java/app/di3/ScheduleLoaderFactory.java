package app.di3;

import app.checkout.ScheduleLoader;
import app.repository.ScheduleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleLoaderFactory implements Factory<ScheduleLoader> {
  private final DetailScheduleModule module;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public ScheduleLoaderFactory(DetailScheduleModule module,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.module = module;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  public static ScheduleLoaderFactory create(DetailScheduleModule module,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new ScheduleLoaderFactory(module, scheduleRepositoryProvider);
  }

  /**
   * ScheduleLoader comes from provideDetailScheduleUseCase over a ScheduleRepository, the type
   * ScheduleRepositoryFactory yields.
   */
  public static ScheduleLoader provideScheduleLoader(DetailScheduleModule module,
      ScheduleRepository scheduleRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideDetailScheduleUseCase(scheduleRepository));
  }

  @Override
  public ScheduleLoader get() {
    return provideScheduleLoader(module, scheduleRepositoryProvider.get());
  }
}
