/*
 * Dagger factory supplying LocalAnalyticsTracker from
 * AnalyticsModule.provideLocalAnalyticPerformer; it takes no dependency besides the module and
 * keeps nothing between get() calls.
 */
package app.di4;

import analytics.LocalAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<LocalAnalyticsTracker> {
  private final AnalyticsModule module;

  public RemoteConfigFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static RemoteConfigFactory create(AnalyticsModule module) {
    return new RemoteConfigFactory(module);
  }

  public static LocalAnalyticsTracker provideLocalAnalyticsTracker(AnalyticsModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLocalAnalyticPerformer());
  }

  @Override
  public LocalAnalyticsTracker get() {
    return provideLocalAnalyticsTracker(module);
  }
}
