/*
 * Builds ExpressPlacesPresenter instances for Dagger from seven providers, one per presenter
 * dependency. The constructor and the static create method only capture the providers, and nothing
 * is resolved until get is called. get pulls one value from every provider and hands them to
 * newInstance, where the presenter is constructed, so each get call produces a new presenter. The
 * providers passed in decide whether its dependencies are shared or fresh. The parameter order,
 * settings through analytics, is the same in every method and must stay aligned with the
 * presenter's constructor.
 */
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

public final class ExpressPlacesPresenterFactory implements Factory<ExpressPlacesPresenter> {

    /**
     * Providers are held rather than values so each dependency is looked up at get time; none of
     * them is called in the constructor.
     */
    private final Provider<SettingsUseCase> settingsUseCaseProvider;
    private final Provider<BenefitsUseCase> benefitsUseCaseProvider;
    private final Provider<ExpressUseCase> expressUseCaseProvider;
    private final Provider<ExpressPassengerStore> expressPassengerStoreProvider;
    private final Provider<SeatLayoutMapper> seatLayoutMapperProvider;
    private final Provider<BaseDrawerScreen> baseDrawerScreenProvider;
    private final Provider<TicketAnalyticsReporter> analyticsProvider;

    public ExpressPlacesPresenterFactory(Provider<SettingsUseCase> settingsUseCaseProvider,
                                         Provider<BenefitsUseCase> benefitsUseCaseProvider,
                                         Provider<ExpressUseCase> expressUseCaseProvider,
                                         Provider<ExpressPassengerStore> expressPassengerStoreProvider,
                                         Provider<SeatLayoutMapper> seatLayoutMapperProvider,
                                         Provider<BaseDrawerScreen> baseDrawerScreenProvider,
                                         Provider<TicketAnalyticsReporter> analyticsProvider) {
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.benefitsUseCaseProvider = benefitsUseCaseProvider;
        this.expressUseCaseProvider = expressUseCaseProvider;
        this.expressPassengerStoreProvider = expressPassengerStoreProvider;
        this.seatLayoutMapperProvider = seatLayoutMapperProvider;
        this.baseDrawerScreenProvider = baseDrawerScreenProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static entry point equivalent to the constructor: it takes the providers in the same order
     * and adds no checks, so a null provider fails only later, when get calls it.
     */
    public static ExpressPlacesPresenterFactory create(Provider<SettingsUseCase> settingsUseCaseProvider,
                                                       Provider<BenefitsUseCase> benefitsUseCaseProvider,
                                                       Provider<ExpressUseCase> expressUseCaseProvider,
                                                       Provider<ExpressPassengerStore> expressPassengerStoreProvider,
                                                       Provider<SeatLayoutMapper> seatLayoutMapperProvider,
                                                       Provider<BaseDrawerScreen> baseDrawerScreenProvider,
                                                       Provider<TicketAnalyticsReporter> analyticsProvider) {
        return new ExpressPlacesPresenterFactory(
                settingsUseCaseProvider,
                benefitsUseCaseProvider,
                expressUseCaseProvider,
                expressPassengerStoreProvider,
                seatLayoutMapperProvider,
                baseDrawerScreenProvider,
                analyticsProvider);
    }

    /**
     * Constructs the presenter directly from already resolved values, bypassing the providers; get
     * delegates here so both paths build the presenter the same way, and each call returns a new
     * presenter.
     */
    public static ExpressPlacesPresenter newInstance(SettingsUseCase settingsUseCase,
                                                     BenefitsUseCase benefitsUseCase,
                                                     ExpressUseCase expressUseCase,
                                                     ExpressPassengerStore expressPassengerStore,
                                                     SeatLayoutMapper seatLayoutMapper,
                                                     BaseDrawerScreen baseDrawerScreen,
                                                     TicketAnalyticsReporter analytics) {
        return new ExpressPlacesPresenter(
                settingsUseCase,
                benefitsUseCase,
                expressUseCase,
                expressPassengerStore,
                seatLayoutMapper,
                baseDrawerScreen,
                analytics);
    }

    @Override
    public ExpressPlacesPresenter get() {
        // Resolves the providers in declaration order, settings first and analytics last, then
        // builds a fresh presenter; if any provider throws, no presenter is created and the
        // exception propagates.
        return newInstance(
                settingsUseCaseProvider.get(),
                benefitsUseCaseProvider.get(),
                expressUseCaseProvider.get(),
                expressPassengerStoreProvider.get(),
                seatLayoutMapperProvider.get(),
                baseDrawerScreenProvider.get(),
                analyticsProvider.get());
    }
}
