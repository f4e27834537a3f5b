/*
 * Supplies LocalAnalyticPerformer from AppModule with no other inputs, as SettingsFactory does for
 * the Yandex performer; a null result throws NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.performers.LocalAnalyticPerformer;

public final class RouteFactory implements Factory<LocalAnalyticPerformer> {
  private final AppModule module;

  public RouteFactory(AppModule module) {
    this.module = module;
  }

  public static RouteFactory create(AppModule module) {
    return new RouteFactory(module);
  }

  /**
   * LocalAnalyticPerformer comes from provideLocalAnalyticPerformer; PresenterFactory2 passes it as the local
   * analytics performer.
   */
  public static LocalAnalyticPerformer provideLocalAnalyticPerformer(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalAnalyticPerformer());
  }

  @Override
  public LocalAnalyticPerformer get() {
    // get() only delegates, so every call goes back to provideLocalAnalyticPerformer on the
    // module.
    return provideLocalAnalyticPerformer(module);
  }
}
