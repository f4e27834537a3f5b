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

/**
 * TicketAnalyticsReporter gathers four analytics performers plus DeviceInfo.
 */
public final class TicketAnalyticsReporterFactory implements Factory<TicketAnalyticsReporter> {
  private final DataModule module;

  private final Provider<GoogleAnalyticPerformer> storageProvider;

  private final Provider<YandexAnalyticPerformer> settingsProvider;

  private final Provider<FirebaseAnalyticPerformer> serviceProvider;

  private final Provider<LocalAnalyticPerformer> routeProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public TicketAnalyticsReporterFactory(DataModule module, Provider<GoogleAnalyticPerformer> storageProvider,
      Provider<YandexAnalyticPerformer> settingsProvider, Provider<FirebaseAnalyticPerformer> serviceProvider,
      Provider<LocalAnalyticPerformer> routeProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
    this.routeProvider = routeProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static TicketAnalyticsReporterFactory create(DataModule module, Provider<GoogleAnalyticPerformer> storageProvider,
      Provider<YandexAnalyticPerformer> settingsProvider, Provider<FirebaseAnalyticPerformer> serviceProvider,
      Provider<LocalAnalyticPerformer> routeProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new TicketAnalyticsReporterFactory(module, storageProvider, settingsProvider, serviceProvider, routeProvider, deviceInfoProvider);
  }

  /**
   * Parameter order must match provideAnalytics; GoogleAnalyticPerformer and LocalAnalyticPerformer are the performer types
   * GoogleAnalyticPerformerFactory and LocalAnalyticPerformerFactory build from AppModule.
   */
  public static TicketAnalyticsReporter provideTicketAnalyticsReporter(DataModule module, GoogleAnalyticPerformer googleAnalyticPerformer,
      YandexAnalyticPerformer yandexAnalyticPerformer, FirebaseAnalyticPerformer firebaseAnalyticPerformer,
      LocalAnalyticPerformer localAnalyticPerformer, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(googleAnalyticPerformer, yandexAnalyticPerformer, firebaseAnalyticPerformer, localAnalyticPerformer, deviceInfo));
  }

  @Override
  public TicketAnalyticsReporter get() {
    return provideTicketAnalyticsReporter(module, storageProvider.get(), settingsProvider.get(), serviceProvider.get(), routeProvider.get(), deviceInfoProvider.get());
  }
}
