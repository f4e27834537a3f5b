/*
 * Dagger factory that assembles the Analytics binding from four tracker bindings and DeviceInfo.
 * get() resolves the Google, Yandex, Firebase and local trackers plus DeviceInfo from five
 * providers and passes them, in that order, to AnalyticsModule.provideAnalytics. The static
 * provideAnalytics does the same with instances already in hand, so component code can skip the
 * factory object. No Analytics instance is kept, so each get() resolves all five inputs and calls
 * the module again.
 */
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

public final class SessionRepositoryFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider;

  private final Provider<YandexMetricaTracker> yandexMetricaTrackerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<LocalAnalyticsTracker> localAnalyticsTrackerProvider;

  /**
   * Supplies the only non-tracker input, DeviceInfo, which is passed last to the module.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The providers follow provideAnalytics' parameter order: Google, Yandex, Firebase,
   * local tracker, then DeviceInfo.
   */
  public SessionRepositoryFactory(AnalyticsModule module,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider,
      Provider<YandexMetricaTracker> yandexMetricaTrackerProvider, Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<LocalAnalyticsTracker> localAnalyticsTrackerProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.googleAnalyticsTrackerProvider = googleAnalyticsTrackerProvider;
    this.yandexMetricaTrackerProvider = yandexMetricaTrackerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.localAnalyticsTrackerProvider = localAnalyticsTrackerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static SessionRepositoryFactory create(AnalyticsModule module,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider,
      Provider<YandexMetricaTracker> yandexMetricaTrackerProvider, Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<LocalAnalyticsTracker> localAnalyticsTrackerProvider, Provider<DeviceInfo> deviceInfoProvider) {
    // Each provider has a distinct type, so a misordered argument list fails to compile rather
    // than wiring the wrong tracker.
    return new SessionRepositoryFactory(module, googleAnalyticsTrackerProvider, yandexMetricaTrackerProvider, firebaseTrackerProvider, localAnalyticsTrackerProvider, deviceInfoProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule module,
      GoogleAnalyticsTracker googleAnalyticsTracker, YandexMetricaTracker yandexMetricaTracker,
      FirebaseTracker firebaseTracker, LocalAnalyticsTracker localAnalyticsTracker,
      DeviceInfo deviceInfo) {
    // NullPointerException is thrown if the module returns null, so an Analytics injection site
    // never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(googleAnalyticsTracker, yandexMetricaTracker, firebaseTracker, localAnalyticsTracker, deviceInfo));
  }

  @Override
  public Analytics get() {
    // Java evaluates these arguments left to right, so if an earlier tracker provider throws, the
    // later ones are never resolved and the module is not called.
    return provideAnalytics(module, googleAnalyticsTrackerProvider.get(), yandexMetricaTrackerProvider.get(), firebaseTrackerProvider.get(), localAnalyticsTrackerProvider.get(), deviceInfoProvider.get());
  }
}
