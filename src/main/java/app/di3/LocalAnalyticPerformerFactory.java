package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.performers.LocalAnalyticPerformer;

public final class LocalAnalyticPerformerFactory implements Factory<LocalAnalyticPerformer> {
  private final AppModule module;

  public LocalAnalyticPerformerFactory(AppModule module) {
    this.module = module;
  }

  public static LocalAnalyticPerformerFactory create(AppModule module) {
    return new LocalAnalyticPerformerFactory(module);
  }

  /**
   * LocalAnalyticPerformer comes from provideLocalAnalyticPerformer; TicketAnalyticsReporterFactory passes it as the local
   * analytics performer.
   */
  public static LocalAnalyticPerformer provideLocalAnalyticPerformer(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalAnalyticPerformer());
  }

  @Override
  public LocalAnalyticPerformer get() {
    return provideLocalAnalyticPerformer(module);
  }
}
