package app.di3;

import app.checkout.TravelUseCase;
import app.repository.TravelRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TravelUseCase from TravelModule.provideTravelUseCase, with the travel repository as its
 * only input.
 */
public final class ServiceFactory implements Factory<TravelUseCase> {
  private final TravelModule module;

  private final Provider<TravelRepository> travelRepository;

  public ServiceFactory(
      TravelModule module, Provider<TravelRepository> travelRepository) {
    this.module = module;
    this.travelRepository = travelRepository;
  }

  public static ServiceFactory create(
      TravelModule module, Provider<TravelRepository> travelRepository) {
    return new ServiceFactory(module, travelRepository);
  }

  public static TravelUseCase provideService(
      TravelModule instance, TravelRepository travelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTravelUseCase(travelRepository));
  }

  @Override
  public TravelUseCase get() {
    // The repository is resolved on every call, and no instance is kept here.
    return provideService(module, travelRepository.get());
  }
}
