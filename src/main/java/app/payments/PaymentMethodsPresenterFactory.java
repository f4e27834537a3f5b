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

import id.d_2;

import io.welleria.android.timetable.presentation.payments.PaymentMethodsPresenter;

import si.a_2;

/**
 * Builds a PaymentMethodsPresenter from nine providers. Nothing is resolved at construction; every
 * dependency is fetched only when get runs.
 */
public final class PaymentMethodsPresenterFactory implements d_2<PaymentMethodsPresenter> {

  private final a_2<OrderPaymentUseCase> orderPaymentUseCaseProvider;

  private final a_2<DrawerScreenController> drawerScreenControllerProvider;

  private final a_2<ResourceProvider> resourceProviderProvider;

  private final a_2<FavoritesInteractor> favoritesInteractorProvider;

  private final a_2<TicketAnalyticsReporter> ticketAnalyticsReporterProvider;

  private final a_2<CashbackManager> cashbackManagerProvider;

  private final a_2<UserAuthorizer> userAuthorizerProvider;

  private final a_2<BenefitsUseCase> benefitsUseCaseProvider;

  private final a_2<SettingsInteractor> settingsInteractorProvider;

  public PaymentMethodsPresenterFactory(
      a_2<OrderPaymentUseCase> orderPaymentUseCaseProvider,
      a_2<DrawerScreenController> drawerScreenControllerProvider,
      a_2<ResourceProvider> resourceProviderProvider,
      a_2<FavoritesInteractor> favoritesInteractorProvider,
      a_2<TicketAnalyticsReporter> ticketAnalyticsReporterProvider,
      a_2<CashbackManager> cashbackManagerProvider,
      a_2<UserAuthorizer> userAuthorizerProvider,
      a_2<BenefitsUseCase> benefitsUseCaseProvider,
      a_2<SettingsInteractor> settingsInteractorProvider) {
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
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static PaymentMethodsPresenterFactory create(
      a_2<OrderPaymentUseCase> orderPaymentUseCaseProvider,
      a_2<DrawerScreenController> drawerScreenControllerProvider,
      a_2<ResourceProvider> resourceProviderProvider,
      a_2<FavoritesInteractor> favoritesInteractorProvider,
      a_2<TicketAnalyticsReporter> ticketAnalyticsReporterProvider,
      a_2<CashbackManager> cashbackManagerProvider,
      a_2<UserAuthorizer> userAuthorizerProvider,
      a_2<BenefitsUseCase> benefitsUseCaseProvider,
      a_2<SettingsInteractor> settingsInteractorProvider) {
    return new PaymentMethodsPresenterFactory(orderPaymentUseCaseProvider, drawerScreenControllerProvider, resourceProviderProvider, favoritesInteractorProvider, ticketAnalyticsReporterProvider, cashbackManagerProvider, userAuthorizerProvider, benefitsUseCaseProvider, settingsInteractorProvider);
  }

  /**
   * Builds a presenter from ready instances without going through the providers. Argument order
   * mirrors the PaymentMethodsPresenter constructor.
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

  /**
   * Each call asks every provider again and constructs a new presenter, so two calls never return
   * the same presenter. Whether dependencies are shared depends on what the providers return.
   */
  @Override 
  public PaymentMethodsPresenter get() {
    return newPresenter(orderPaymentUseCaseProvider.get(), drawerScreenControllerProvider.get(), resourceProviderProvider.get(), favoritesInteractorProvider.get(), ticketAnalyticsReporterProvider.get(), cashbackManagerProvider.get(), userAuthorizerProvider.get(), benefitsUseCaseProvider.get(), settingsInteractorProvider.get());
  }
}
