package showticket;

import android.content.res.Resources;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.FavoritesInteractor;
import app.checkout.PlaceholderUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.TicketActivationInteractor;
import app.checkout.TicketLoader;

import app.drawer.DrawerScreenController;

import dagger.internal.Factory;

import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.presentation.showticket.ShowTicketPresenter;

import javax.inject.Provider;

import app.share.NfcStatusChecker;
import app.share.Repository;
import app.share.ResourceProvider;

/**
 * Builds a new ShowTicketPresenter on every get() from fourteen held dependencies; nothing is
 * cached between calls.
 */
public final class ShowTicketPresenterFactory implements Factory<ShowTicketPresenter> {
  private final Provider<PlaceholderUseCase> ticketProvider;

  /**
   * Two fields hold TicketActivationInteractor. They feed the second and twelfth presenter
   * arguments, so swapping them still compiles but changes which instance goes where.
   */
  private final Provider<TicketActivationInteractor> timetableProvider;

  private final Provider<FavoritesInteractor> scheduleProvider;

  private final Provider<SettingsInteractor> tariffProvider;

  private final Provider<DrawerScreenController> nfcProvider;

  private final Provider<TicketAnalyticsReporter> barcodeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NfcStatusChecker> routeProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Repository> activationProvider;

  private final Provider<TicketLoader> clockProvider;

  private final Provider<TicketActivationInteractor> secondTimetableProvider;

  private final Provider<BenefitsUseCase> stationProvider;

  private final Provider<ResourceProvider> errorProvider;

  public ShowTicketPresenterFactory(Provider<PlaceholderUseCase> ticketProvider,
      Provider<TicketActivationInteractor> timetableProvider,
      Provider<FavoritesInteractor> scheduleProvider,
      Provider<SettingsInteractor> tariffProvider,
      Provider<DrawerScreenController> nfcProvider,
      Provider<TicketAnalyticsReporter> barcodeProvider,
      Provider<Resources> resourcesProvider,
      Provider<NfcStatusChecker> routeProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Repository> activationProvider,
      Provider<TicketLoader> clockProvider,
      Provider<TicketActivationInteractor> secondTimetableProvider,
      Provider<BenefitsUseCase> stationProvider,
      Provider<ResourceProvider> errorProvider) {
    this.ticketProvider = ticketProvider;
    this.timetableProvider = timetableProvider;
    this.scheduleProvider = scheduleProvider;
    this.tariffProvider = tariffProvider;
    this.nfcProvider = nfcProvider;
    this.barcodeProvider = barcodeProvider;
    this.resourcesProvider = resourcesProvider;
    this.routeProvider = routeProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.activationProvider = activationProvider;
    this.clockProvider = clockProvider;
    this.secondTimetableProvider = secondTimetableProvider;
    this.stationProvider = stationProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public ShowTicketPresenter get() {
    // Calls get() on every held dependency each time, in the presenter's argument order, then
    // constructs a fresh presenter.
    return newShowTicketPresenter(ticketProvider.get(), timetableProvider.get(), scheduleProvider.get(), tariffProvider.get(), nfcProvider.get(), barcodeProvider.get(), resourcesProvider.get(), routeProvider.get(), deviceInfoProvider.get(), activationProvider.get(), clockProvider.get(), secondTimetableProvider.get(), stationProvider.get(), errorProvider.get());
  }

  /**
   * Same as calling the constructor. The parameter order is the fourteen-slot order that get()
   * forwards.
   */
  public static ShowTicketPresenterFactory create(Provider<PlaceholderUseCase> ticketProvider,
      Provider<TicketActivationInteractor> timetableProvider,
      Provider<FavoritesInteractor> scheduleProvider,
      Provider<SettingsInteractor> tariffProvider,
      Provider<DrawerScreenController> nfcProvider,
      Provider<TicketAnalyticsReporter> barcodeProvider,
      Provider<Resources> resourcesProvider,
      Provider<NfcStatusChecker> routeProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Repository> activationProvider,
      Provider<TicketLoader> clockProvider,
      Provider<TicketActivationInteractor> secondTimetableProvider,
      Provider<BenefitsUseCase> stationProvider,
      Provider<ResourceProvider> errorProvider) {
    return new ShowTicketPresenterFactory(ticketProvider, timetableProvider, scheduleProvider, tariffProvider, nfcProvider, barcodeProvider, resourcesProvider, routeProvider, deviceInfoProvider, activationProvider, clockProvider, secondTimetableProvider, stationProvider, errorProvider);
  }

  /**
   * Builds a presenter from already-resolved values and skips the held dependencies. The argument
   * order must match the ShowTicketPresenter constructor, and the two TicketActivationInteractor
   * slots are not type-checked against each other.
   */
  public static ShowTicketPresenter newShowTicketPresenter(PlaceholderUseCase ticketUseCase,
      TicketActivationInteractor timetableInteractor, FavoritesInteractor scheduleInteractor,
      SettingsInteractor tariffInteractor,
      DrawerScreenController drawerScreenController,
      TicketAnalyticsReporter barcodeUseCase, Resources resources,
      NfcStatusChecker routeUseCase, DeviceInfo deviceInfo, Repository activationUseCase,
      TicketLoader clockUseCase, TicketActivationInteractor secondTimetableInteractor,
      BenefitsUseCase stationUseCase, ResourceProvider errorHandler) {
    return new ShowTicketPresenter(ticketUseCase, timetableInteractor, scheduleInteractor, tariffInteractor, drawerScreenController, barcodeUseCase, resources, routeUseCase, deviceInfo, activationUseCase, clockUseCase, secondTimetableInteractor, stationUseCase, errorHandler);
  }
}
