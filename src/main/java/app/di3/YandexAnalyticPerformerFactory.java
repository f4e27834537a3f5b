package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.performers.YandexAnalyticPerformer;

public final class YandexAnalyticPerformerFactory implements Factory<YandexAnalyticPerformer> {
  private final AppModule module;

  public YandexAnalyticPerformerFactory(AppModule module) {
    this.module = module;
  }

  public static YandexAnalyticPerformerFactory create(AppModule module) {
    return new YandexAnalyticPerformerFactory(module);
  }

  /**
   * This yields the analytics performer that TicketAnalyticsReporterFactory hands to provideAnalytics as its
   * second argument.
   */
  public static YandexAnalyticPerformer provideYandexAnalyticPerformer(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideYandexAnalyticPerformer());
  }

  @Override
  public YandexAnalyticPerformer get() {
    return provideYandexAnalyticPerformer(module);
  }
}
