package app.di3;

import app.checkout.StationSearchResults;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationSearchResultsFactory implements Factory<StationSearchResults> {
  private final StationsModule module;

  public StationSearchResultsFactory(StationsModule module) {
    this.module = module;
  }

  public static StationSearchResultsFactory create(StationsModule module) {
    return new StationSearchResultsFactory(module);
  }

  /**
   * Static so the binding can be built without a factory instance; the module is asked again on
   * every call.
   */
  public static StationSearchResults provideStationSearchResults(StationsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideStationsUseCase());
  }

  @Override
  public StationSearchResults get() {
    return provideStationSearchResults(module);
  }
}
