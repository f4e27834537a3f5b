/*
 * Builds TicketAnalyticsReporter by passing four analytic performers and a DeviceInfo to
 * DataModule.provideAnalytics. StorageFactory, SettingsFactory and RouteFactory produce the
 * Google, Yandex and local performer types. get() resolves the five providers in parameter order,
 * and the static method checks that the reporter is non-null before returning it.
 */
package app.di3;

import app.analytics.TicketAnalyticsReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import app.analytics.performers.LocalAnalyticPerformer;
import app.analytics.performers.FirebaseAnalyticPerformer;
import app.analytics.performers.GoogleAnalyticPerformer;
import app.analytics.performers.YandexAnalyticPerformer;
import javax.inject.Provider;

public final class PresenterFactory2 implements Factory<TicketAnalyticsReporter> {
  private final DataModule module;

  /**
   * GoogleAnalyticPerformer, the type StorageFactory produces from a Context.
   */
  private final Provider<GoogleAnalyticPerformer> googleAnalyticPerformerProvider;

  /**
   * YandexAnalyticPerformer, the type SettingsFactory creates from AppModule without further
   * input.
   */
  private final Provider<YandexAnalyticPerformer> yandexAnalyticPerformerProvider;

  private final Provider<FirebaseAnalyticPerformer> firebaseAnalyticPerformerProvider;

  private final Provider<LocalAnalyticPerformer> localAnalyticPerformerProvider;

  /**
   * DeviceProviderFactory and TokenFactory also request DeviceInfo, so this one type feeds the
   * analytics, networking and security wiring.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  public PresenterFactory2(DataModule module, Provider<GoogleAnalyticPerformer> googleAnalyticPerformerProvider,
      Provider<YandexAnalyticPerformer> yandexAnalyticPerformerProvider, Provider<FirebaseAnalyticPerformer> firebaseAnalyticPerformerProvider,
      Provider<LocalAnalyticPerformer> localAnalyticPerformerProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.googleAnalyticPerformerProvider = googleAnalyticPerformerProvider;
    this.yandexAnalyticPerformerProvider = yandexAnalyticPerformerProvider;
    this.firebaseAnalyticPerformerProvider = firebaseAnalyticPerformerProvider;
    this.localAnalyticPerformerProvider = localAnalyticPerformerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static PresenterFactory2 create(DataModule module, Provider<GoogleAnalyticPerformer> googleAnalyticPerformerProvider,
      Provider<YandexAnalyticPerformer> yandexAnalyticPerformerProvider, Provider<FirebaseAnalyticPerformer> firebaseAnalyticPerformerProvider,
      Provider<LocalAnalyticPerformer> localAnalyticPerformerProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new PresenterFactory2(module, googleAnalyticPerformerProvider, yandexAnalyticPerformerProvider, firebaseAnalyticPerformerProvider, localAnalyticPerformerProvider, deviceInfoProvider);
  }

  /**
   * Parameter order must match provideAnalytics; GoogleAnalyticPerformer and LocalAnalyticPerformer are the performer types
   * StorageFactory and RouteFactory build from AppModule.
   */
  public static TicketAnalyticsReporter provideTicketAnalyticsReporter(DataModule module, GoogleAnalyticPerformer googleAnalyticPerformer,
      YandexAnalyticPerformer yandexAnalyticPerformer, FirebaseAnalyticPerformer firebaseAnalyticPerformer,
      LocalAnalyticPerformer localAnalyticPerformer, DeviceInfo deviceInfo) {
    // A null reporter throws NullPointerException here, so PassengerInfoPresenterFactory does not
    // receive null from this path.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(googleAnalyticPerformer, yandexAnalyticPerformer, firebaseAnalyticPerformer, localAnalyticPerformer, deviceInfo));
  }

  @Override
  public TicketAnalyticsReporter get() {
    // Providers are called left to right; if the Google performer fails to resolve, the others are
    // not requested.
    return provideTicketAnalyticsReporter(module, googleAnalyticPerformerProvider.get(), yandexAnalyticPerformerProvider.get(), firebaseAnalyticPerformerProvider.get(), localAnalyticPerformerProvider.get(), deviceInfoProvider.get());
  }
}
