package app.di3;

import id.d_2;
import id.i_2;
import ld.YandexAnalyticPerformer;

public final class SettingsFactory implements d_2<YandexAnalyticPerformer> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  /**
   * This yields the analytics performer that PresenterFactory2 hands to provideAnalytics as its
   * second argument.
   */
  public static YandexAnalyticPerformer provideSettings(AppModule module) {
    return i_2.f(module.provideYandexAnalyticPerformer());
  }

  @Override
  public YandexAnalyticPerformer get() {
    return provideSettings(module);
  }
}
