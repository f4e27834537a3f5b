package app.di4;

import analytics.FirebaseTracker;
import analytics.GoogleAnalyticsTracker;
import analytics.LocalAnalyticsTracker;
import analytics.YandexMetricaTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.lorririx.cashback.domain.DeviceInfo;
import tracking.Analytics;

/**
 * Builds Analytics from four trackers and DeviceInfo through AnalyticsModule.provideAnalytics.
 */
public final class AnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<GoogleAnalyticsTracker> firstProvider;

  private final Provider<YandexMetricaTracker> secondProvider;

  private final Provider<FirebaseTracker> thirdProvider;

  private final Provider<LocalAnalyticsTracker> fourthProvider;

  private final Provider<DeviceInfo> fifthProvider;

  /**
   * The numbered providers follow provideAnalytics' parameter order: Google, Yandex, Firebase,
   * local tracker, then DeviceInfo. Check the generic types when rewiring, because the field names
   * do not show them.
   */
  public AnalyticsFactory(AnalyticsModule module,
      Provider<GoogleAnalyticsTracker> firstProvider,
      Provider<YandexMetricaTracker> secondProvider, Provider<FirebaseTracker> thirdProvider,
      Provider<LocalAnalyticsTracker> fourthProvider, Provider<DeviceInfo> fifthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static AnalyticsFactory create(AnalyticsModule module,
      Provider<GoogleAnalyticsTracker> firstProvider,
      Provider<YandexMetricaTracker> secondProvider, Provider<FirebaseTracker> thirdProvider,
      Provider<LocalAnalyticsTracker> fourthProvider, Provider<DeviceInfo> fifthProvider) {
    return new AnalyticsFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * A null Analytics from the module throws NullPointerException here, not at the injection site.
   */
  public static Analytics provideAnalytics(AnalyticsModule module,
      GoogleAnalyticsTracker googleAnalyticsTracker, YandexMetricaTracker yandexMetricaTracker,
      FirebaseTracker firebaseTracker, LocalAnalyticsTracker localAnalyticsTracker,
      DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(googleAnalyticsTracker, yandexMetricaTracker, firebaseTracker, localAnalyticsTracker, deviceInfo));
  }

  @Override
  public Analytics get() {
    // Every get() resolves all five dependencies again and calls the module again. Nothing here
    // caches the result.
    return provideAnalytics(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
