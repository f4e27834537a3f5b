package app.sydelio;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressPassengerStore;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.sydelio.SydeLioPresenter;

import si.a_2;

/**
 * Every get() builds a new SydeLioPresenter; no instance is cached or shared.
 */
public final class SydeLioPresenter_Factory implements id.d_2<SydeLioPresenter> {
    private final a_2<ExpressPassengerStore> firstProvider;

    private final a_2<BenefitsUseCase> secondProvider;

    private final a_2<DrawerScreenController> thirdProvider;

    private final a_2<TicketAnalyticsReporter> fourthProvider;

    /**
     * Order matters: store, benefits use case, router, analytics map to the first to fourth fields
     * and to the presenter constructor's parameters in that order.
     */
    public SydeLioPresenter_Factory(a_2<ExpressPassengerStore> storeProvider, a_2<BenefitsUseCase> benefitsUseCaseProvider, a_2<DrawerScreenController> routerProvider, a_2<TicketAnalyticsReporter> analyticsProvider) {
        firstProvider = storeProvider;
        secondProvider = benefitsUseCaseProvider;
        thirdProvider = routerProvider;
        fourthProvider = analyticsProvider;
    }

    public static SydeLioPresenter_Factory create(a_2<ExpressPassengerStore> storeProvider, a_2<BenefitsUseCase> benefitsUseCaseProvider, a_2<DrawerScreenController> routerProvider, a_2<TicketAnalyticsReporter> analyticsProvider) {
        return new SydeLioPresenter_Factory(storeProvider, benefitsUseCaseProvider, routerProvider, analyticsProvider);
    }

    public static SydeLioPresenter newInstance(ExpressPassengerStore store, BenefitsUseCase benefitsUseCase, DrawerScreenController router, TicketAnalyticsReporter analytics) {
        return new SydeLioPresenter(store, benefitsUseCase, router, analytics);
    }

    @Override
    public SydeLioPresenter get() {
        // Calls get() on all four providers, in field order, on every call.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
