package app.timetable.expressplaces;

import app.order.SeatLayoutMapper;

import app.checkout.BenefitsUseCase;
import app.checkout.ExpressPassengerStore;
import app.checkout.ExpressUseCase;
import app.checkout.SettingsUseCase;

import app.drawer.BaseDrawerScreen;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.express.places.ExpressPlacesPresenter;

import app.analytics.TicketAnalyticsReporter;

import javax.inject.Provider;

/**
 * Builds a new ExpressPlacesPresenter on every get() call. Nothing is cached here, so any sharing
 * of the dependencies depends on the providers passed in.
 */
public final class ExpressPlacesPresenterFactory implements Factory<ExpressPlacesPresenter> {

    /**
     * The seven dependencies are passed on strictly by position. The constructor, create,
     * newInstance and get must all list them in the same order, or a presenter gets the wrong
     * argument in a slot of matching type.
     */
    private final Provider<SettingsUseCase> placesProvider;
    private final Provider<BenefitsUseCase> cityProvider;
    private final Provider<ExpressUseCase> schedulerProvider;
    private final Provider<ExpressPassengerStore> favouritesProvider;
    private final Provider<SeatLayoutMapper> navigatorProvider;
    private final Provider<BaseDrawerScreen> resourcesProvider;
    private final Provider<TicketAnalyticsReporter> analyticsProvider;

    public ExpressPlacesPresenterFactory(Provider<SettingsUseCase> placesProvider,
                                         Provider<BenefitsUseCase> cityProvider,
                                         Provider<ExpressUseCase> schedulerProvider,
                                         Provider<ExpressPassengerStore> favouritesProvider,
                                         Provider<SeatLayoutMapper> navigatorProvider,
                                         Provider<BaseDrawerScreen> resourcesProvider,
                                         Provider<TicketAnalyticsReporter> analyticsProvider) {
        this.placesProvider = placesProvider;
        this.cityProvider = cityProvider;
        this.schedulerProvider = schedulerProvider;
        this.favouritesProvider = favouritesProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It takes the same providers in the same
     * order.
     */
    public static ExpressPlacesPresenterFactory create(Provider<SettingsUseCase> placesProvider,
                                                       Provider<BenefitsUseCase> cityProvider,
                                                       Provider<ExpressUseCase> schedulerProvider,
                                                       Provider<ExpressPassengerStore> favouritesProvider,
                                                       Provider<SeatLayoutMapper> navigatorProvider,
                                                       Provider<BaseDrawerScreen> resourcesProvider,
                                                       Provider<TicketAnalyticsReporter> analyticsProvider) {
        return new ExpressPlacesPresenterFactory(
                placesProvider,
                cityProvider,
                schedulerProvider,
                favouritesProvider,
                navigatorProvider,
                resourcesProvider,
                analyticsProvider);
    }

    /**
     * Builds the presenter from ready instances, bypassing the providers. Arguments reach the
     * presenter constructor in exactly the order listed.
     */
    public static ExpressPlacesPresenter newInstance(SettingsUseCase placesProvider,
                                                     BenefitsUseCase cityProvider,
                                                     ExpressUseCase schedulerProvider,
                                                     ExpressPassengerStore favouritesProvider,
                                                     SeatLayoutMapper navigatorProvider,
                                                     BaseDrawerScreen resourcesProvider,
                                                     TicketAnalyticsReporter analyticsProvider) {
        return new ExpressPlacesPresenter(
                placesProvider,
                cityProvider,
                schedulerProvider,
                favouritesProvider,
                navigatorProvider,
                resourcesProvider,
                analyticsProvider);
    }

    /**
     * Asks every provider once, in field order, before constructing. A provider that throws stops
     * the build, so no presenter is created.
     */
    @Override
    public ExpressPlacesPresenter get() {
        return newInstance(
                placesProvider.get(),
                cityProvider.get(),
                schedulerProvider.get(),
                favouritesProvider.get(),
                navigatorProvider.get(),
                resourcesProvider.get(),
                analyticsProvider.get());
    }
}
