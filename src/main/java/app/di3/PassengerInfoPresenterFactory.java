/*
 * Assembles PassengerInfoPresenter from a passenger store, a drawer screen controller, an
 * analytics reporter and a resource provider by passing them to
 * PassengerInfoModule.createPassengerInfoPresenter. get() pulls each dependency from its provider
 * in declaration order, and the static method does the same for callers that already hold
 * instances. Two of the inputs are products of factories in this package: NavigationFactory yields
 * ExpressPassengerStore and PresenterFactory2 yields TicketAnalyticsReporter.
 */
package app.di3;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.ExpressPassengerStore;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.presentation.passengers.passengerinfo.PassengerInfoPresenter;
import javax.inject.Provider;

public final class PassengerInfoPresenterFactory implements Factory<PassengerInfoPresenter> {
  private final PassengerInfoModule module;

  /**
   * ExpressPassengerStore is the type NavigationFactory produces.
   */
  private final Provider<ExpressPassengerStore> expressPassengerStoreProvider;

  private final Provider<DrawerScreenController> drawerScreenControllerProvider;

  /**
   * TicketAnalyticsReporter is the reporter PresenterFactory2 builds from four analytic performers
   * plus DeviceInfo.
   */
  private final Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider;

  /**
   * ResourceProvider is passed last; resourceProviderProvider is the provider of that
   * ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  public PassengerInfoPresenterFactory(PassengerInfoModule module,
      Provider<ExpressPassengerStore> expressPassengerStoreProvider,
      Provider<DrawerScreenController> drawerScreenControllerProvider,
      Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.expressPassengerStoreProvider = expressPassengerStoreProvider;
    this.drawerScreenControllerProvider = drawerScreenControllerProvider;
    this.ticketAnalyticsReporterProvider = ticketAnalyticsReporterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static PassengerInfoPresenterFactory create(PassengerInfoModule module,
      Provider<ExpressPassengerStore> expressPassengerStoreProvider,
      Provider<DrawerScreenController> drawerScreenControllerProvider,
      Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new PassengerInfoPresenterFactory(module, expressPassengerStoreProvider, drawerScreenControllerProvider, ticketAnalyticsReporterProvider, resourceProviderProvider);
  }

  public static PassengerInfoPresenter providePassengerInfoPresenter(PassengerInfoModule module,
      ExpressPassengerStore expressPassengerStore, DrawerScreenController drawerScreenController,
      TicketAnalyticsReporter ticketAnalyticsReporter, ResourceProvider resourceProvider) {
    // Arguments go through in the module method's parameter order; a null presenter throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.createPassengerInfoPresenter(expressPassengerStore, drawerScreenController, ticketAnalyticsReporter, resourceProvider));
  }

  @Override
  public PassengerInfoPresenter get() {
    // Each call goes back to the module with freshly requested dependencies; nothing is cached in
    // this factory.
    return providePassengerInfoPresenter(module, expressPassengerStoreProvider.get(), drawerScreenControllerProvider.get(), ticketAnalyticsReporterProvider.get(), resourceProviderProvider.get());
  }
}
