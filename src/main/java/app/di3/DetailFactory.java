/*
 * Produces ScheduleLoader by handing a ScheduleRepository to
 * DetailScheduleModule.provideDetailScheduleUseCase. The repository type is what SearchFactory
 * builds from the same module, so the two factories form a chain from the API and database inputs
 * up to the loader.
 */
package app.di3;

import app.checkout.ScheduleLoader;
import app.repository.ScheduleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailFactory implements Factory<ScheduleLoader> {
  private final DetailScheduleModule module;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public DetailFactory(DetailScheduleModule module,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.module = module;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  public static DetailFactory create(DetailScheduleModule module,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new DetailFactory(module, scheduleRepositoryProvider);
  }

  public static ScheduleLoader provideScheduleLoader(DetailScheduleModule module,
      ScheduleRepository scheduleRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideDetailScheduleUseCase(scheduleRepository));
  }

  @Override
  public ScheduleLoader get() {
    // The repository is fetched on each call and passed straight through; nothing is stored
    // between calls.
    return provideScheduleLoader(module, scheduleRepositoryProvider.get());
  }
}
