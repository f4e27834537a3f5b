/*
 * Supplies YandexAnalyticPerformer from AppModule with no further inputs; PresenterFactory2 passes
 * this type as the second performer to provideAnalytics. A null result throws
 * NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.performers.YandexAnalyticPerformer;

public final class SettingsFactory implements Factory<YandexAnalyticPerformer> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  public static YandexAnalyticPerformer provideYandexAnalyticPerformer(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideYandexAnalyticPerformer());
  }

  @Override
  public YandexAnalyticPerformer get() {
    // Pure delegation to the static method.
    return provideYandexAnalyticPerformer(module);
  }
}
