/*
 * Dagger factory for SydeLioPresenter, built from four providers: passenger store, benefits use
 * case, drawer screen controller and analytics reporter. create keeps the providers unresolved.
 * get resolves them and hands the results to newInstance, which calls the presenter constructor.
 */
package app.sydelio;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressPassengerStore;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.sydelio.SydeLioPresenter;

import javax.inject.Provider;

/**
 * Every get() builds a new SydeLioPresenter; no instance is cached or shared.
 */
public final class SydeLioPresenter_Factory implements dagger.internal.Factory<SydeLioPresenter> {
    /**
     * Fields are named by position; first through fourth match the constructor parameters store,
     * benefits use case, router and analytics, in that order.
     */
    private final Provider<ExpressPassengerStore> firstProvider;

    private final Provider<BenefitsUseCase> secondProvider;

    private final Provider<DrawerScreenController> thirdProvider;

    private final Provider<TicketAnalyticsReporter> fourthProvider;

    public SydeLioPresenter_Factory(Provider<ExpressPassengerStore> storeProvider, Provider<BenefitsUseCase> benefitsUseCaseProvider, Provider<DrawerScreenController> routerProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
        firstProvider = storeProvider;
        secondProvider = benefitsUseCaseProvider;
        thirdProvider = routerProvider;
        fourthProvider = analyticsProvider;
    }

    public static SydeLioPresenter_Factory create(Provider<ExpressPassengerStore> storeProvider, Provider<BenefitsUseCase> benefitsUseCaseProvider, Provider<DrawerScreenController> routerProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
        return new SydeLioPresenter_Factory(storeProvider, benefitsUseCaseProvider, routerProvider, analyticsProvider);
    }

    public static SydeLioPresenter newInstance(ExpressPassengerStore store, BenefitsUseCase benefitsUseCase, DrawerScreenController router, TicketAnalyticsReporter analytics) {
        return new SydeLioPresenter(store, benefitsUseCase, router, analytics);
    }

    @Override
    public SydeLioPresenter get() {
        // Each call resolves all four providers again in order, so an exception from one provider
        // stops construction before the later providers run.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
