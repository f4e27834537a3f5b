/*
 * Builds ShowTicketPresenter instances for dependency injection. The factory keeps one Provider
 * per presenter constructor argument. On each get() it asks every provider for an instance and
 * passes them all to a new presenter. create() wraps the constructor, and newShowTicketPresenter()
 * builds a presenter from instances already in hand. Arguments are matched purely by position, in
 * the same fourteen-slot order across the constructor, create(), get() and
 * newShowTicketPresenter().
 */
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

public final class ShowTicketPresenterFactory implements Factory<ShowTicketPresenter> {
  /**
   * The provider fields are read only in get(), with one get() call per provider for each
   * presenter built.
   */
  private final Provider<PlaceholderUseCase> placeholderUseCaseProvider;

  /**
   * ticketActivateUseCaseProvider and ticketsUseCaseProvider share the type
   * TicketActivationInteractor, so swapping them in any argument list still compiles; only their
   * position tells them apart.
   */
  private final Provider<TicketActivationInteractor> ticketActivateUseCaseProvider;

  private final Provider<FavoritesInteractor> favoritesUseCaseProvider;

  private final Provider<SettingsInteractor> settingsUseCaseProvider;

  private final Provider<DrawerScreenController> routerProvider;

  private final Provider<TicketAnalyticsReporter> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NfcStatusChecker> nfcHelperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<Repository> permissionsHelperProvider;

  private final Provider<TicketLoader> myTicketsUseCaseProvider;

  /**
   * This is the second TicketActivationInteractor source; it feeds the twelfth slot, while
   * ticketActivateUseCaseProvider feeds the second.
   */
  private final Provider<TicketActivationInteractor> ticketsUseCaseProvider;

  private final Provider<BenefitsUseCase> benefitUseCaseProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs; the
   * parameter order must stay in step with create(), get() and newShowTicketPresenter().
   */
  public ShowTicketPresenterFactory(Provider<PlaceholderUseCase> placeholderUseCaseProvider,
      Provider<TicketActivationInteractor> ticketActivateUseCaseProvider,
      Provider<FavoritesInteractor> favoritesUseCaseProvider,
      Provider<SettingsInteractor> settingsUseCaseProvider,
      Provider<DrawerScreenController> routerProvider,
      Provider<TicketAnalyticsReporter> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<NfcStatusChecker> nfcHelperProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Repository> permissionsHelperProvider,
      Provider<TicketLoader> myTicketsUseCaseProvider,
      Provider<TicketActivationInteractor> ticketsUseCaseProvider,
      Provider<BenefitsUseCase> benefitUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.placeholderUseCaseProvider = placeholderUseCaseProvider;
    this.ticketActivateUseCaseProvider = ticketActivateUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.nfcHelperProvider = nfcHelperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.myTicketsUseCaseProvider = myTicketsUseCaseProvider;
    this.ticketsUseCaseProvider = ticketsUseCaseProvider;
    this.benefitUseCaseProvider = benefitUseCaseProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Each call builds a new presenter and calls every provider's get() exactly once, in argument
   * order; whether those calls return fresh or shared instances is decided by the providers. An
   * exception from any provider ends the call before the presenter constructor runs.
   */
  @Override
  public ShowTicketPresenter get() {
    return newShowTicketPresenter(placeholderUseCaseProvider.get(), ticketActivateUseCaseProvider.get(), favoritesUseCaseProvider.get(), settingsUseCaseProvider.get(), routerProvider.get(), analyticsProvider.get(), resourcesProvider.get(), nfcHelperProvider.get(), deviceInfoProvider.get(), permissionsHelperProvider.get(), myTicketsUseCaseProvider.get(), ticketsUseCaseProvider.get(), benefitUseCaseProvider.get(), resourceProviderProvider.get());
  }

  /**
   * Static wrapper that passes all fourteen providers to the constructor unchanged and in the same
   * order.
   */
  public static ShowTicketPresenterFactory create(Provider<PlaceholderUseCase> placeholderUseCaseProvider,
      Provider<TicketActivationInteractor> ticketActivateUseCaseProvider,
      Provider<FavoritesInteractor> favoritesUseCaseProvider,
      Provider<SettingsInteractor> settingsUseCaseProvider,
      Provider<DrawerScreenController> routerProvider,
      Provider<TicketAnalyticsReporter> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<NfcStatusChecker> nfcHelperProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Repository> permissionsHelperProvider,
      Provider<TicketLoader> myTicketsUseCaseProvider,
      Provider<TicketActivationInteractor> ticketsUseCaseProvider,
      Provider<BenefitsUseCase> benefitUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new ShowTicketPresenterFactory(placeholderUseCaseProvider, ticketActivateUseCaseProvider, favoritesUseCaseProvider, settingsUseCaseProvider, routerProvider, analyticsProvider, resourcesProvider, nfcHelperProvider, deviceInfoProvider, permissionsHelperProvider, myTicketsUseCaseProvider, ticketsUseCaseProvider, benefitUseCaseProvider, resourceProviderProvider);
  }

  /**
   * Builds a presenter from already resolved instances without any Provider, so code holding the
   * dependencies can call it directly; get() also goes through here, which makes this the one
   * place where the presenter constructor is called.
   */
  public static ShowTicketPresenter newShowTicketPresenter(PlaceholderUseCase placeholderUseCase,
      TicketActivationInteractor ticketActivateUseCase, FavoritesInteractor favoritesUseCase,
      SettingsInteractor settingsUseCase,
      DrawerScreenController drawerScreenController,
      TicketAnalyticsReporter analytics, Resources resources,
      NfcStatusChecker nfcHelper, DeviceInfo deviceInfo, Repository permissionsHelper,
      TicketLoader myTicketsUseCase, TicketActivationInteractor ticketsUseCase,
      BenefitsUseCase benefitUseCase, ResourceProvider resourceProvider) {
    // The argument order here must match the ShowTicketPresenter constructor; the two
    // TicketActivationInteractor values go in the second and twelfth slots.
    return new ShowTicketPresenter(placeholderUseCase, ticketActivateUseCase, favoritesUseCase, settingsUseCase, drawerScreenController, analytics, resources, nfcHelper, deviceInfo, permissionsHelper, myTicketsUseCase, ticketsUseCase, benefitUseCase, resourceProvider);
  }
}
