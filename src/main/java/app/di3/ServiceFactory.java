/*
 * Keeps the TravelModule and a TrainCategoryRepository2 provider from construction. On each get()
 * it resolves the repository and passes it through the static providePlaceholderUseCase.
 */
package app.di3;

import app.checkout.PlaceholderUseCase;
import app.repository.TrainCategoryRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PlaceholderUseCase from TravelModule.provideTravelUseCase, with the travel repository as its
 * only input.
 */
public final class ServiceFactory implements Factory<PlaceholderUseCase> {
  private final TravelModule module;

  /**
   * Typed TrainCategoryRepository2, a separate type from the TrainCategoryRepository that
   * SyncRepositoryFactory yields.
   */
  private final Provider<TrainCategoryRepository2> travelRepository;

  public ServiceFactory(
      TravelModule module, Provider<TrainCategoryRepository2> travelRepository) {
    this.module = module;
    this.travelRepository = travelRepository;
  }

  public static ServiceFactory create(
      TravelModule module, Provider<TrainCategoryRepository2> travelRepository) {
    return new ServiceFactory(module, travelRepository);
  }

  public static PlaceholderUseCase providePlaceholderUseCase(
      TravelModule instance, TrainCategoryRepository2 travelRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTravelUseCase(travelRepository));
  }

  @Override
  public PlaceholderUseCase get() {
    // No use case is cached; each call repeats the module call.
    return providePlaceholderUseCase(module, travelRepository.get());
  }
}
