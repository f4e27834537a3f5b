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
 * Creates a new ExpressBookingSuccessPresenter on every get(). This factory keeps no instance.
 */
public final class ExpressBookingSuccessPresenter_Factory implements Factory<ExpressBookingSuccessPresenter> {
    private final Provider<ExpressUseCase> dataSourceProvider;
    private final Provider<BaseDrawerScreen> useCaseProvider;
    private final Provider<OrderPaymentUseCase> resultProvider;
    private final Provider<DrawerScreenController> navigatorProvider;
    private final Provider<ResourceProvider> routerProvider;
    private final Provider<FavoritesInteractor> bookingRepositoryProvider;
    private final Provider<BenefitsUseCase> settingsProvider;
    private final Provider<SettingsInteractor> resourcesProvider;
    private final Provider<UserAuthorizer> tracker;
    private final Provider<CashbackManager> analyticsProvider;
    private final Provider<TicketAnalyticsReporter> preferencesProvider;

    /**
     * Parameter order differs from field declaration order. The analytics reporter comes seventh
     * and BenefitsUseCase last, matching newInstance. Every parameter has a distinct type, so a
     * misordered call fails to compile instead of wiring the wrong value.
     */
    public ExpressBookingSuccessPresenter_Factory(Provider<ExpressUseCase> dataSourceProvider, Provider<BaseDrawerScreen> useCaseProvider, Provider<OrderPaymentUseCase> resultProvider, Provider<DrawerScreenController> navigatorProvider, Provider<ResourceProvider> routerProvider, Provider<FavoritesInteractor> bookingRepositoryProvider, Provider<TicketAnalyticsReporter> preferencesProvider, Provider<CashbackManager> analyticsProvider, Provider<UserAuthorizer> tracker, Provider<SettingsInteractor> resourcesProvider, Provider<BenefitsUseCase> settingsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.useCaseProvider = useCaseProvider;
        this.resultProvider = resultProvider;
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.tracker = tracker;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Uses the same parameter order as the constructor and newInstance.
     */
    public static ExpressBookingSuccessPresenter_Factory create(Provider<ExpressUseCase> dataSourceProvider, Provider<BaseDrawerScreen> useCaseProvider, Provider<OrderPaymentUseCase> resultProvider, Provider<DrawerScreenController> navigatorProvider, Provider<ResourceProvider> routerProvider, Provider<FavoritesInteractor> bookingRepositoryProvider, Provider<TicketAnalyticsReporter> preferencesProvider, Provider<CashbackManager> analyticsProvider, Provider<UserAuthorizer> tracker, Provider<SettingsInteractor> resourcesProvider, Provider<BenefitsUseCase> settingsProvider) {
        return new ExpressBookingSuccessPresenter_Factory(dataSourceProvider, useCaseProvider, resultProvider, navigatorProvider, routerProvider, bookingRepositoryProvider, preferencesProvider, analyticsProvider, tracker, resourcesProvider, settingsProvider);
    }

    /**
     * Builds the presenter directly from ready values. The argument order must match the presenter
     * constructor.
     */
    public static ExpressBookingSuccessPresenter newInstance(ExpressUseCase expressUseCase, BaseDrawerScreen baseDrawerScreen, OrderPaymentUseCase orderPaymentUseCase, DrawerScreenController drawerScreenController, ResourceProvider resourceProvider, FavoritesInteractor favoritesInteractor, TicketAnalyticsReporter ticketAnalyticsReporter, CashbackManager cashbackManager, UserAuthorizer userAuthorizer, SettingsInteractor settingsInteractor, BenefitsUseCase benefitsUseCase) {
        return new ExpressBookingSuccessPresenter(expressUseCase, baseDrawerScreen, orderPaymentUseCase, drawerScreenController, resourceProvider, favoritesInteractor, ticketAnalyticsReporter, cashbackManager, userAuthorizer, settingsInteractor, benefitsUseCase);
    }

    /**
     * Calls get() on all eleven providers each time, in the order of the newInstance parameters.
     */
    @Override
    public ExpressBookingSuccessPresenter get() {
        return newInstance(this.dataSourceProvider.get(), this.useCaseProvider.get(), this.resultProvider.get(), this.navigatorProvider.get(), this.routerProvider.get(), this.bookingRepositoryProvider.get(), this.preferencesProvider.get(), this.analyticsProvider.get(), this.tracker.get(), this.resourcesProvider.get(), this.settingsProvider.get());
    }
}
