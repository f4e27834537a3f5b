package app.di4;

import analytics.LocalAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LocalAnalyticsTracker with no dependencies, because the module method takes no
 * arguments.
 */
public final class LocalAnalyticsTrackerFactory implements Factory<LocalAnalyticsTracker> {
  private final AnalyticsModule module;

  public LocalAnalyticsTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static LocalAnalyticsTrackerFactory create(AnalyticsModule module) {
    return new LocalAnalyticsTrackerFactory(module);
  }

  public static LocalAnalyticsTracker provideLocalAnalyticsTracker(AnalyticsModule module) {
    // A null return throws NullPointerException. Each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(module.provideLocalAnalyticPerformer());
  }

  @Override
  public LocalAnalyticsTracker get() {
    return provideLocalAnalyticsTracker(module);
  }
}
