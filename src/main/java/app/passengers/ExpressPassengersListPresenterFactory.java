package app.passengers;

import app.analytics.TicketAnalyticsReporter;

import app.checkout.BenefitsUseCase;
import app.checkout.ExpressPassengerStore;
import app.checkout.ExpressUseCase;
import app.checkout.PersonalDataInteractor;
import app.checkout.SettingsInteractor;

import app.drawer.BaseDrawerScreen;

import app.share.ResourceProvider;

import id.d_2;

import io.welleria.android.timetable.presentation.express.passengerslist.ExpressPassengersListPresenter;

import si.a_2;

/**
 * Holds eight providers and reads all of them on every get(). Each call builds a new presenter, so
 * the providers alone decide whether dependencies are shared between presenters.
 */
public final class ExpressPassengersListPresenterFactory implements d_2<ExpressPassengersListPresenter> {

    private final a_2<ExpressUseCase> expressUseCaseProvider;

    private final a_2<ExpressPassengerStore> tariffProvider;

    private final a_2<PersonalDataInteractor> bookingProvider;

    private final a_2<BenefitsUseCase> discountProvider;

    private final a_2<SettingsInteractor> phoneProvider;

    private final a_2<BaseDrawerScreen> repositoryProvider;

    private final a_2<TicketAnalyticsReporter> schedulerProvider;

    private final a_2<ResourceProvider> resourcesProvider;

    /**
     * Parameter position, not name, decides which dependency each provider supplies. Keep this
     * order identical in create(), newInstance() and get().
     */
    public ExpressPassengersListPresenterFactory(a_2<ExpressUseCase> expressUseCaseProvider, a_2<ExpressPassengerStore> tariffProvider, a_2<PersonalDataInteractor> bookingProvider, a_2<BenefitsUseCase> discountProvider, a_2<SettingsInteractor> phoneProvider, a_2<BaseDrawerScreen> repositoryProvider, a_2<TicketAnalyticsReporter> schedulerProvider, a_2<ResourceProvider> resourcesProvider) {
        this.expressUseCaseProvider = expressUseCaseProvider;
        this.tariffProvider = tariffProvider;
        this.bookingProvider = bookingProvider;
        this.discountProvider = discountProvider;
        this.phoneProvider = phoneProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ExpressPassengersListPresenterFactory create(a_2<ExpressUseCase> expressUseCaseProvider, a_2<ExpressPassengerStore> tariffProvider, a_2<PersonalDataInteractor> bookingProvider, a_2<BenefitsUseCase> discountProvider, a_2<SettingsInteractor> phoneProvider, a_2<BaseDrawerScreen> repositoryProvider, a_2<TicketAnalyticsReporter> schedulerProvider, a_2<ResourceProvider> resourcesProvider) {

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
