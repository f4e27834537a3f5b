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

import id.d_2;

import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.presentation.showticket.ShowTicketPresenter;

import si.a_2;

import app.share.NfcStatusChecker;
import app.share.Repository;
import app.share.ResourceProvider;

/**
 * Builds a new ShowTicketPresenter on every get() from fourteen held dependencies; nothing is
 * cached between calls.
 */
public final class ShowTicketPresenterFactory implements d_2<ShowTicketPresenter> {
  private final a_2<PlaceholderUseCase> ticketProvider;

  /**
   * Two fields hold TicketActivationInteractor. They feed the second and twelfth presenter
   * arguments, so swapping them still compiles but changes which instance goes where.
   */
  private final a_2<TicketActivationInteractor> timetableProvider;

  private final a_2<FavoritesInteractor> scheduleProvider;

  private final a_2<SettingsInteractor> tariffProvider;

  private final a_2<DrawerScreenController> nfcProvider;

  private final a_2<TicketAnalyticsReporter> barcodeProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<NfcStatusChecker> routeProvider;

  private final a_2<DeviceInfo> deviceInfoProvider;

  private final a_2<Repository> activationProvider;

  private final a_2<TicketLoader> clockProvider;

  private final a_2<TicketActivationInteractor> secondTimetableProvider;

  private final a_2<BenefitsUseCase> stationProvider;

  private final a_2<ResourceProvider> errorProvider;

  public ShowTicketPresenterFactory(a_2<PlaceholderUseCase> ticketProvider,
      a_2<TicketActivationInteractor> timetableProvider,
      a_2<FavoritesInteractor> scheduleProvider,
      a_2<SettingsInteractor> tariffProvider,
      a_2<DrawerScreenController> nfcProvider,
      a_2<TicketAnalyticsReporter> barcodeProvider,
      a_2<Resources> resourcesProvider,
      a_2<NfcStatusChecker> routeProvider,
      a_2<DeviceInfo> deviceInfoProvider,
      a_2<Repository> activationProvider,
      a_2<TicketLoader> clockProvider,
      a_2<TicketActivationInteractor> secondTimetableProvider,
      a_2<BenefitsUseCase> stationProvider,
      a_2<ResourceProvider> errorProvider) {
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
  public static ShowTicketPresenterFactory create(a_2<PlaceholderUseCase> ticketProvider,
      a_2<TicketActivationInteractor> timetableProvider,
      a_2<FavoritesInteractor> scheduleProvider,
      a_2<SettingsInteractor> tariffProvider,
      a_2<DrawerScreenController> nfcProvider,
      a_2<TicketAnalyticsReporter> barcodeProvider,
      a_2<Resources> resourcesProvider,
      a_2<NfcStatusChecker> routeProvider,
      a_2<DeviceInfo> deviceInfoProvider,
      a_2<Repository> activationProvider,
      a_2<TicketLoader> clockProvider,
      a_2<TicketActivationInteractor> secondTimetableProvider,
      a_2<BenefitsUseCase> stationProvider,
      a_2<ResourceProvider> errorProvider) {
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
