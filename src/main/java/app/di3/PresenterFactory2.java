package app.di3;

import app.analytics.TicketAnalyticsReporter;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import ld.Route;
import ld.Service;
import ld.Storage;
import ld.YandexAnalyticPerformer;
import si.a_2;

/**
 * TicketAnalyticsReporter gathers four analytics performers plus DeviceInfo.
 */
public final class PresenterFactory2 implements d_2<TicketAnalyticsReporter> {
  private final DataModule module;

  private final a_2<Storage> storageProvider;

  private final a_2<YandexAnalyticPerformer> settingsProvider;

  private final a_2<Service> serviceProvider;

  private final a_2<Route> routeProvider;

  private final a_2<DeviceInfo> deviceInfoProvider;

  public PresenterFactory2(DataModule module, a_2<Storage> storageProvider,
      a_2<YandexAnalyticPerformer> settingsProvider, a_2<Service> serviceProvider,
      a_2<Route> routeProvider, a_2<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.serviceProvider = serviceProvider;
    this.routeProvider = routeProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static PresenterFactory2 create(DataModule module, a_2<Storage> storageProvider,
      a_2<YandexAnalyticPerformer> settingsProvider, a_2<Service> serviceProvider,
      a_2<Route> routeProvider, a_2<DeviceInfo> deviceInfoProvider) {
    return new PresenterFactory2(module, storageProvider, settingsProvider, serviceProvider, routeProvider, deviceInfoProvider);
  }

  /**
   * Parameter order must match provideAnalytics; Storage and Route are the performer types
   * StorageFactory and RouteFactory build from AppModule.
   */
  public static TicketAnalyticsReporter providePresenter(DataModule module, Storage googleAnalyticPerformer,
      YandexAnalyticPerformer yandexAnalyticPerformer, Service firebaseAnalyticPerformer,
      Route localAnalyticPerformer, DeviceInfo deviceInfo) {
    return i_2.f(module.provideAnalytics(googleAnalyticPerformer, yandexAnalyticPerformer, firebaseAnalyticPerformer, localAnalyticPerformer, deviceInfo));
  }

  @Override
  public TicketAnalyticsReporter get() {
    return providePresenter(module, storageProvider.get(), settingsProvider.get(), serviceProvider.get(), routeProvider.get(), deviceInfoProvider.get());
  }
}
