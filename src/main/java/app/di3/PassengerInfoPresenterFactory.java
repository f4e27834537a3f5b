package app.di3;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.ExpressPassengerStore;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.passengers.passengerinfo.PassengerInfoPresenter;
import javax.inject.Provider;

/**
 * Presenter for passenger info needs four collaborators; field and parameter names do not follow
 * their types, so go by the types.
 */
public final class PassengerInfoPresenterFactory implements Factory<PassengerInfoPresenter> {
  private final PassengerInfoModule module;

  private final Provider<ExpressPassengerStore> scheduleProvider;

  private final Provider<DrawerScreenController> lookupProvider;

  private final Provider<TicketAnalyticsReporter> settingsProvider;

  private final Provider<ResourceProvider> stopProvider;

  public PassengerInfoPresenterFactory(PassengerInfoModule module,
      Provider<ExpressPassengerStore> scheduleProvider,
      Provider<DrawerScreenController> lookupProvider,
      Provider<TicketAnalyticsReporter> settingsProvider,
      Provider<ResourceProvider> stopProvider) {
    this.module = module;
    this.scheduleProvider = scheduleProvider;
    this.lookupProvider = lookupProvider;
    this.settingsProvider = settingsProvider;
    this.stopProvider = stopProvider;
  }

  public static PassengerInfoPresenterFactory create(PassengerInfoModule module,
      Provider<ExpressPassengerStore> scheduleProvider,
      Provider<DrawerScreenController> lookupProvider,
      Provider<TicketAnalyticsReporter> settingsProvider,
      Provider<ResourceProvider> stopProvider) {
    return new PassengerInfoPresenterFactory(module, scheduleProvider, lookupProvider, settingsProvider, stopProvider);
  }

  /**
   * Order must match createPassengerInfoPresenter: passenger store, drawer controller, analytics
   * reporter, resource provider. All four types differ, so a misordering fails to compile.
   */
  public static PassengerInfoPresenter providePassengerInfoPresenter(PassengerInfoModule module,
      ExpressPassengerStore passengersUseCase, DrawerScreenController scheduleUseCase,
      TicketAnalyticsReporter dataRepository, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.createPassengerInfoPresenter(passengersUseCase, scheduleUseCase, dataRepository, resourceProvider));
  }

  @Override
  public PassengerInfoPresenter get() {
    return providePassengerInfoPresenter(module, scheduleProvider.get(), lookupProvider.get(), settingsProvider.get(), stopProvider.get());
  }
}
