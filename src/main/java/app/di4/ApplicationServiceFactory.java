/*
 * Dagger factory that builds a YandexMetricaTracker: get() fetches the Application from its
 * provider and passes it to AnalyticsModule.provideYandexAnalyticPerformer through the static
 * provideYandexMetricaTracker. No instance is kept, so each get() yields whatever the module
 * returns for that call.
 */
package app.di4;

import analytics.YandexMetricaTracker;
import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationServiceFactory implements Factory<YandexMetricaTracker> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationServiceFactory(AnalyticsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }

  public static YandexMetricaTracker provideYandexMetricaTracker(AnalyticsModule module,
      Application application) {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideYandexAnalyticPerformer(application));
  }

  @Override
  public YandexMetricaTracker get() {
    return provideYandexMetricaTracker(module, applicationProvider.get());
  }
}
