/*
 * Creates ExpressBookingSuccessPresenter instances from eleven providers. The constructor and
 * create only store the providers. get() pulls one value from each provider and passes them to
 * newInstance, which calls the presenter constructor. Nothing is cached, so each get() makes a new
 * presenter and asks every provider again.
 */
package app.express.di;

import app.analytics.TicketAnalyticsReporter;
import app.cashback.CashbackManager;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressUseCase;
import app.checkout.FavoritesInteractor;
import app.checkout.OrderPaymentUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.UserAuthorizer;
import app.drawer.BaseDrawerScreen;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;

import io.welleria.android.timetable.presentation.express.bookingsuccess.ExpressBookingSuccessPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Fields are declared in a different order from the constructor parameters. Only the argument
 * order in get() and in newInstance has to line up with the presenter constructor.
 */
public final class ExpressBookingSuccessPresenter_Factory implements Factory<ExpressBookingSuccessPresenter> {
    private final Provider<ExpressUseCase> expressUseCaseProvider;
    private final Provider<BaseDrawerScreen> expressRouterProvider;
    private final Provider<OrderPaymentUseCase> paymentMethodsUseCaseProvider;
    private final Provider<DrawerScreenController> routerProvider;
    private final Provider<ResourceProvider> rmProvider;
    private final Provider<FavoritesInteractor> favoritesUseCaseProvider;
    private final Provider<BenefitsUseCase> benefitUseCaseProvider;
    private final Provider<SettingsInteractor> settingsUseCaseProvider;
    private final Provider<UserAuthorizer> agreementsUseCaseProvider;
    private final Provider<CashbackManager> cashBackProviderProvider;
    private final Provider<TicketAnalyticsReporter> analyticsProvider;

    /**
     * After favoritesUseCaseProvider, the parameters run analytics, cashback, agreements, settings
     * and benefits. This is the reverse of the field declarations after the favorites field.
     * Assignment is by name, so the two orders do not interfere.
     */
    public ExpressBookingSuccessPresenter_Factory(Provider<ExpressUseCase> expressUseCaseProvider, Provider<BaseDrawerScreen> expressRouterProvider, Provider<OrderPaymentUseCase> paymentMethodsUseCaseProvider, Provider<DrawerScreenController> routerProvider, Provider<ResourceProvider> rmProvider, Provider<FavoritesInteractor> favoritesUseCaseProvider, Provider<TicketAnalyticsReporter> analyticsProvider, Provider<CashbackManager> cashBackProviderProvider, Provider<UserAuthorizer> agreementsUseCaseProvider, Provider<SettingsInteractor> settingsUseCaseProvider, Provider<BenefitsUseCase> benefitUseCaseProvider) {
        this.expressUseCaseProvider = expressUseCaseProvider;
        this.expressRouterProvider = expressRouterProvider;
        this.paymentMethodsUseCaseProvider = paymentMethodsUseCaseProvider;
        this.routerProvider = routerProvider;
        this.rmProvider = rmProvider;
        this.favoritesUseCaseProvider = favoritesUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.cashBackProviderProvider = cashBackProviderProvider;
        this.agreementsUseCaseProvider = agreementsUseCaseProvider;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.benefitUseCaseProvider = benefitUseCaseProvider;
    }

    /**
     * Static equivalent of the constructor, with the same parameter order. Nothing is called on
     * the providers here.
     */
    public static ExpressBookingSuccessPresenter_Factory create(Provider<ExpressUseCase> expressUseCaseProvider, Provider<BaseDrawerScreen> expressRouterProvider, Provider<OrderPaymentUseCase> paymentMethodsUseCaseProvider, Provider<DrawerScreenController> routerProvider, Provider<ResourceProvider> rmProvider, Provider<FavoritesInteractor> favoritesUseCaseProvider, Provider<TicketAnalyticsReporter> analyticsProvider, Provider<CashbackManager> cashBackProviderProvider, Provider<UserAuthorizer> agreementsUseCaseProvider, Provider<SettingsInteractor> settingsUseCaseProvider, Provider<BenefitsUseCase> benefitUseCaseProvider) {
        return new ExpressBookingSuccessPresenter_Factory(expressUseCaseProvider, expressRouterProvider, paymentMethodsUseCaseProvider, routerProvider, rmProvider, favoritesUseCaseProvider, analyticsProvider, cashBackProviderProvider, agreementsUseCaseProvider, settingsUseCaseProvider, benefitUseCaseProvider);
    }

    /**
     * Builds a presenter from ready values without any provider. The arguments pass straight
     * through in the same order, so a caller swapping two values of different types gets a compile
     * error, not a wrong wiring.
     */
    public static ExpressBookingSuccessPresenter newInstance(ExpressUseCase expressUseCase, BaseDrawerScreen baseDrawerScreen, OrderPaymentUseCase orderPaymentUseCase, DrawerScreenController drawerScreenController, ResourceProvider resourceProvider, FavoritesInteractor favoritesInteractor, TicketAnalyticsReporter ticketAnalyticsReporter, CashbackManager cashbackManager, UserAuthorizer userAuthorizer, SettingsInteractor settingsInteractor, BenefitsUseCase benefitsUseCase) {
        return new ExpressBookingSuccessPresenter(expressUseCase, baseDrawerScreen, orderPaymentUseCase, drawerScreenController, resourceProvider, favoritesInteractor, ticketAnalyticsReporter, cashbackManager, userAuthorizer, settingsInteractor, benefitsUseCase);
    }

    @Override
    public ExpressBookingSuccessPresenter get() {
        // Each provider's get() is called once per presenter, in newInstance's parameter order.
        // Whether two presenters share a dependency depends on the provider that was passed in,
        // not on this factory.
        return newInstance(this.expressUseCaseProvider.get(), this.expressRouterProvider.get(), this.paymentMethodsUseCaseProvider.get(), this.routerProvider.get(), this.rmProvider.get(), this.favoritesUseCaseProvider.get(), this.analyticsProvider.get(), this.cashBackProviderProvider.get(), this.agreementsUseCaseProvider.get(), this.settingsUseCaseProvider.get(), this.benefitUseCaseProvider.get());
    }
}
