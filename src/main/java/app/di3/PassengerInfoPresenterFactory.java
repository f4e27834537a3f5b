package app.di3;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.ExpressPassengerStore;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.presentation.passengers.passengerinfo.PassengerInfoPresenter;
import si.a_2;

/**
 * Presenter for passenger info needs four collaborators; field and parameter names do not follow
 * their types, so go by the types.
 */
public final class PassengerInfoPresenterFactory implements d_2<PassengerInfoPresenter> {
  private final PassengerInfoModule module;

  private final a_2<ExpressPassengerStore> scheduleProvider;

  private final a_2<DrawerScreenController> lookupProvider;

  private final a_2<TicketAnalyticsReporter> settingsProvider;

  private final a_2<ResourceProvider> stopProvider;

  public PassengerInfoPresenterFactory(PassengerInfoModule module,
      a_2<ExpressPassengerStore> scheduleProvider,
      a_2<DrawerScreenController> lookupProvider,
      a_2<TicketAnalyticsReporter> settingsProvider,
      a_2<ResourceProvider> stopProvider) {
    this.module = module;
    this.scheduleProvider = scheduleProvider;
    this.lookupProvider = lookupProvider;
    this.settingsProvider = settingsProvider;
    this.stopProvider = stopProvider;
  }

  public static PassengerInfoPresenterFactory create(PassengerInfoModule module,
      a_2<ExpressPassengerStore> scheduleProvider,
      a_2<DrawerScreenController> lookupProvider,
      a_2<TicketAnalyticsReporter> settingsProvider,
      a_2<ResourceProvider> stopProvider) {
    return new PassengerInfoPresenterFactory(module, scheduleProvider, lookupProvider, settingsProvider, stopProvider);
  }

  /**
   * Order must match createPassengerInfoPresenter: passenger store, drawer controller, analytics
   * reporter, resource provider. All four types differ, so a misordering fails to compile.
   */
  public static PassengerInfoPresenter providePassengerInfoPresenter(PassengerInfoModule module,
      ExpressPassengerStore passengersUseCase, DrawerScreenController scheduleUseCase,
      TicketAnalyticsReporter dataRepository, ResourceProvider resourceProvider) {
    return i_2.f(module.createPassengerInfoPresenter(passengersUseCase, scheduleUseCase, dataRepository, resourceProvider));
  }

  @Override
  public PassengerInfoPresenter get() {
    return providePassengerInfoPresenter(module, scheduleProvider.get(), lookupProvider.get(), settingsProvider.get(), stopProvider.get());
  }
}
