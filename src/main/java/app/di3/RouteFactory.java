package app.di3;

import id.d_2;
import id.i_2;
import ld.Route;

public final class RouteFactory implements d_2<Route> {
  private final AppModule module;

  public RouteFactory(AppModule module) {
    this.module = module;
  }

  public static RouteFactory create(AppModule module) {
    return new RouteFactory(module);
  }

  /**
   * Route comes from provideLocalAnalyticPerformer; PresenterFactory2 passes it as the local
   * analytics performer.
   */
  public static Route provideRoute(AppModule module) {
    return i_2.f(module.provideLocalAnalyticPerformer());
  }

  @Override
  public Route get() {
    return provideRoute(module);
  }
}
