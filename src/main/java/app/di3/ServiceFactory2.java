/*
 * Provides StationSearchResults from StationsModule.provideStationsUseCase; with no dependencies
 * beyond the module, get() is a straight delegation to the static method, which rejects null with
 * NullPointerException.
 */
package app.di3;

import app.checkout.StationSearchResults;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Factory<StationSearchResults> {
  private final StationsModule module;

  public ServiceFactory2(StationsModule module) {
    this.module = module;
  }

  public static ServiceFactory2 create(StationsModule module) {
    return new ServiceFactory2(module);
  }

  public static StationSearchResults provideStationSearchResults(StationsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideStationsUseCase());
  }

  @Override
  public StationSearchResults get() {
    return provideStationSearchResults(module);
  }
}
