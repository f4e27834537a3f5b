package app.di3;

import app.checkout.StationSearchResults;
import id.d_2;
import id.i_2;

public final class ServiceFactory2 implements d_2<StationSearchResults> {
  private final StationsModule module;

  public ServiceFactory2(StationsModule module) {
    this.module = module;
  }

  public static ServiceFactory2 create(StationsModule module) {
    return new ServiceFactory2(module);
  }

  /**
   * Static so the binding can be built without a factory instance; the module is asked again on
   * every call.
   */
  public static StationSearchResults provideService(StationsModule module) {
    return i_2.f(module.provideStationsUseCase());
  }

  @Override
  public StationSearchResults get() {
    return provideService(module);
  }
}
