/*
 * Builds PaymentMethodsPresenter instances from nine dependency providers, implementing Dagger's
 * Factory. create and the constructor only store the providers. Each get call pulls one value from
 * every provider, in parameter order, and passes them to newPresenter, which calls the presenter
 * constructor. newPresenter can also be called directly with ready objects, bypassing the
 * providers. Nothing is cached here, so every get returns a new presenter.
 */
package app.payments;

import app.analytics.TicketAnalyticsReporter;
import app.cashback.CashbackManager;
import app.checkout.BenefitsUseCase;
import app.checkout.FavoritesInteractor;
import app.checkout.OrderPaymentUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.UserAuthorizer;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.payments.PaymentMethodsPresenter;

import javax.inject.Provider;

public final class PaymentMethodsPresenterFactory implements Factory<PaymentMethodsPresenter> {

  /**
   * The providers are held unresolved and none is queried until get. A provider that throws
   * therefore fails only when a presenter is requested, not when this factory is built.
   */
  private final Provider<OrderPaymentUseCase> orderPaymentUseCaseProvider;

  private final Provider<DrawerScreenController> drawerScreenControllerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<FavoritesInteractor> favoritesInteractorProvider;

  private final Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider;

  private final Provider<CashbackManager> cashbackManagerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<BenefitsUseCase> benefitsUseCaseProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  /**
   * Stores the providers without calling them. The parameter order must stay in step with create
   * and with the argument order used in get.
   */
  public PaymentMethodsPresenterFactory(
      Provider<OrderPaymentUseCase> orderPaymentUseCaseProvider,
      Provider<DrawerScreenController> drawerScreenControllerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider,
      Provider<CashbackManager> cashbackManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<BenefitsUseCase> benefitsUseCaseProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.orderPaymentUseCaseProvider = orderPaymentUseCaseProvider;
    this.drawerScreenControllerProvider = drawerScreenControllerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.favoritesInteractorProvider = favoritesInteractorProvider;
    this.ticketAnalyticsReporterProvider = ticketAnalyticsReporterProvider;
    this.cashbackManagerProvider = cashbackManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.benefitsUseCaseProvider = benefitsUseCaseProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  /**
   * Equivalent to calling the constructor with the same nine providers in the same order.
   */
  public static PaymentMethodsPresenterFactory create(
      Provider<OrderPaymentUseCase> orderPaymentUseCaseProvider,
      Provider<DrawerScreenController> drawerScreenControllerProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FavoritesInteractor> favoritesInteractorProvider,
      Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider,
      Provider<CashbackManager> cashbackManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<BenefitsUseCase> benefitsUseCaseProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new PaymentMethodsPresenterFactory(orderPaymentUseCaseProvider, drawerScreenControllerProvider, resourceProviderProvider, favoritesInteractorProvider, ticketAnalyticsReporterProvider, cashbackManagerProvider, userAuthorizerProvider, benefitsUseCaseProvider, settingsInteractorProvider);
  }

  /**
   * Forwards already-resolved dependencies by position to the PaymentMethodsPresenter constructor.
   * Adding or reordering a presenter dependency means changing this method, the fields, the
   * constructor, create and get together.
   */
  public static PaymentMethodsPresenter newPresenter(
      OrderPaymentUseCase orderPaymentUseCase,
      DrawerScreenController drawerScreenController,
      ResourceProvider resourceProvider,
      FavoritesInteractor favoritesInteractor,
      TicketAnalyticsReporter ticketAnalyticsReporter,
      CashbackManager cashbackManager,
      UserAuthorizer userAuthorizer,
      BenefitsUseCase benefitsUseCase,
      SettingsInteractor settingsInteractor) {
    return new PaymentMethodsPresenter(orderPaymentUseCase, drawerScreenController, resourceProvider, favoritesInteractor, ticketAnalyticsReporter, cashbackManager, userAuthorizer, benefitsUseCase, settingsInteractor);
  }

  @Override 
  public PaymentMethodsPresenter get() {
    // Every provider's get is invoked on each call. Whether a dependency is shared across
    // presenters or created fresh depends on that provider's own scoping, not on this factory.
    return newPresenter(orderPaymentUseCaseProvider.get(), drawerScreenControllerProvider.get(), resourceProviderProvider.get(), favoritesInteractorProvider.get(), ticketAnalyticsReporterProvider.get(), cashbackManagerProvider.get(), userAuthorizerProvider.get(), benefitsUseCaseProvider.get(), settingsInteractorProvider.get());
  }
}
