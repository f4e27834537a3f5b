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

/**
 * Holds eight providers and reads all of them on every get(). Each call builds a new presenter, so
 * the providers alone decide whether dependencies are shared between presenters.
 */
public final class ExpressPassengersListPresenterFactory implements Factory<ExpressPassengersListPresenter> {

    private final Provider<ExpressUseCase> expressUseCaseProvider;

    private final Provider<ExpressPassengerStore> tariffProvider;

    private final Provider<PersonalDataInteractor> bookingProvider;

    private final Provider<BenefitsUseCase> discountProvider;

    private final Provider<SettingsInteractor> phoneProvider;

    private final Provider<BaseDrawerScreen> repositoryProvider;

    private final Provider<TicketAnalyticsReporter> schedulerProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    /**
     * Parameter position, not name, decides which dependency each provider supplies. Keep this
     * order identical in create(), newInstance() and get().
     */
    public ExpressPassengersListPresenterFactory(Provider<ExpressUseCase> expressUseCaseProvider, Provider<ExpressPassengerStore> tariffProvider, Provider<PersonalDataInteractor> bookingProvider, Provider<BenefitsUseCase> discountProvider, Provider<SettingsInteractor> phoneProvider, Provider<BaseDrawerScreen> repositoryProvider, Provider<TicketAnalyticsReporter> schedulerProvider, Provider<ResourceProvider> resourcesProvider) {
        this.expressUseCaseProvider = expressUseCaseProvider;
        this.tariffProvider = tariffProvider;
        this.bookingProvider = bookingProvider;
        this.discountProvider = discountProvider;
        this.phoneProvider = phoneProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ExpressPassengersListPresenterFactory create(Provider<ExpressUseCase> expressUseCaseProvider, Provider<ExpressPassengerStore> tariffProvider, Provider<PersonalDataInteractor> bookingProvider, Provider<BenefitsUseCase> discountProvider, Provider<SettingsInteractor> phoneProvider, Provider<BaseDrawerScreen> repositoryProvider, Provider<TicketAnalyticsReporter> schedulerProvider, Provider<ResourceProvider> resourcesProvider) {

        return new ExpressPassengersListPresenterFactory(expressUseCaseProvider, tariffProvider, bookingProvider, discountProvider, phoneProvider, repositoryProvider, schedulerProvider, resourcesProvider);
    }

    /**
     * Arguments pass straight through in the presenter constructor's order. All eight types are
     * distinct, so a reordering that mismatches types fails to compile.
     */
    public static ExpressPassengersListPresenter newInstance(ExpressUseCase expressUseCase, ExpressPassengerStore tariffUseCase, PersonalDataInteractor personalDataUseCase, BenefitsUseCase benefitsUseCase, SettingsInteractor phoneUseCase, BaseDrawerScreen baseDrawerScreen, TicketAnalyticsReporter ticketAnalyticsReporter, ResourceProvider resourceProvider) {
        return new ExpressPassengersListPresenter(expressUseCase, tariffUseCase, personalDataUseCase, benefitsUseCase, phoneUseCase, baseDrawerScreen, ticketAnalyticsReporter, resourceProvider);
    }

    @Override
    public ExpressPassengersListPresenter get() {
        // Java evaluates arguments left to right, so any side effects of the providers' get()
        // happen in this order.
        return newInstance(expressUseCaseProvider.get(), tariffProvider.get(), bookingProvider.get(), discountProvider.get(), phoneProvider.get(), repositoryProvider.get(), schedulerProvider.get(), resourcesProvider.get());
    }
}
