/*
 * Builds ExpressPassengersListPresenter objects for dependency injection from eight Providers.
 * create or the constructor only stores the providers. Each get call asks every provider for a
 * value and passes the eight results to newInstance, which calls the presenter constructor.
 * newInstance can also be called directly with ready objects, bypassing the providers.
 */
package app.passengers;

import app.analytics.TicketAnalyticsReporter;

import app.checkout.BenefitsUseCase;
import app.checkout.ExpressPassengerStore;
import app.checkout.ExpressUseCase;
import app.checkout.PersonalDataInteractor;
import app.checkout.SettingsInteractor;

import app.drawer.BaseDrawerScreen;

import app.share.ResourceProvider;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.express.passengerslist.ExpressPassengersListPresenter;

import javax.inject.Provider;

public final class ExpressPassengersListPresenterFactory implements Factory<ExpressPassengersListPresenter> {

    /**
     * There is one provider per presenter constructor parameter. The fields are declared in that
     * parameter order, and get must keep the same order.
     */
    private final Provider<ExpressUseCase> expressUseCaseProvider;

    private final Provider<ExpressPassengerStore> expressPassengerStoreProvider;

    private final Provider<PersonalDataInteractor> personalDataInteractorProvider;

    private final Provider<BenefitsUseCase> benefitsUseCaseProvider;

    private final Provider<SettingsInteractor> settingsInteractorProvider;

    private final Provider<BaseDrawerScreen> baseDrawerScreenProvider;

    private final Provider<TicketAnalyticsReporter> analyticsProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    /**
     * The providers are stored, not called, so no dependency is obtained until get runs.
     */
    public ExpressPassengersListPresenterFactory(Provider<ExpressUseCase> expressUseCaseProvider, Provider<ExpressPassengerStore> expressPassengerStoreProvider, Provider<PersonalDataInteractor> personalDataInteractorProvider, Provider<BenefitsUseCase> benefitsUseCaseProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<BaseDrawerScreen> baseDrawerScreenProvider, Provider<TicketAnalyticsReporter> analyticsProvider, Provider<ResourceProvider> resourcesProvider) {
        this.expressUseCaseProvider = expressUseCaseProvider;
        this.expressPassengerStoreProvider = expressPassengerStoreProvider;
        this.personalDataInteractorProvider = personalDataInteractorProvider;
        this.benefitsUseCaseProvider = benefitsUseCaseProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.baseDrawerScreenProvider = baseDrawerScreenProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * This static entry point only forwards to the constructor and adds no checks or caching.
     */
    public static ExpressPassengersListPresenterFactory create(Provider<ExpressUseCase> expressUseCaseProvider, Provider<ExpressPassengerStore> expressPassengerStoreProvider, Provider<PersonalDataInteractor> personalDataInteractorProvider, Provider<BenefitsUseCase> benefitsUseCaseProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<BaseDrawerScreen> baseDrawerScreenProvider, Provider<TicketAnalyticsReporter> analyticsProvider, Provider<ResourceProvider> resourcesProvider) {

        return new ExpressPassengersListPresenterFactory(expressUseCaseProvider, expressPassengerStoreProvider, personalDataInteractorProvider, benefitsUseCaseProvider, settingsInteractorProvider, baseDrawerScreenProvider, analyticsProvider, resourcesProvider);
    }

    /**
     * The argument order must match the ExpressPassengersListPresenter constructor. The eight
     * parameter types differ from one another, so a swap fails to compile unless one type extends
     * another. The parameter names do not always match the field names; for example,
     * personalDataUseCase receives the PersonalDataInteractor.
     */
    public static ExpressPassengersListPresenter newInstance(ExpressUseCase expressUseCase, ExpressPassengerStore expressPassengerStore, PersonalDataInteractor personalDataUseCase, BenefitsUseCase benefitsUseCase, SettingsInteractor settingsInteractor, BaseDrawerScreen baseDrawerScreen, TicketAnalyticsReporter ticketAnalyticsReporter, ResourceProvider resourceProvider) {
        return new ExpressPassengersListPresenter(expressUseCase, expressPassengerStore, personalDataUseCase, benefitsUseCase, settingsInteractor, baseDrawerScreen, ticketAnalyticsReporter, resourceProvider);
    }

    @Override
    public ExpressPassengersListPresenter get() {
        // Each call invokes get on all eight providers in constructor order. Whether the presenter
        // receives fresh or shared dependencies depends on how each provider is scoped. A provider
        // that throws aborts construction before the presenter exists.
        return newInstance(expressUseCaseProvider.get(), expressPassengerStoreProvider.get(), personalDataInteractorProvider.get(), benefitsUseCaseProvider.get(), settingsInteractorProvider.get(), baseDrawerScreenProvider.get(), analyticsProvider.get(), resourcesProvider.get());
    }
}
