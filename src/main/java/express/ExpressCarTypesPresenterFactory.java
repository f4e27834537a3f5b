/*
 * Creates ExpressCarTypesPresenter instances directly with the presenter's constructor, using
 * eight collaborators held as providers. These are use cases for express, benefits and settings, a
 * settings interactor, the drawer screen and its controller, an analytics reporter and a resource
 * provider. No module is involved. get() resolves every provider and passes the results through
 * the static provideCarTypesPresenter, which callers with ready instances can also use.
 */
package express;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.SettingsUseCase;
import app.drawer.BaseDrawerScreen;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;
import dagger.internal.Factory;
import io.welleria.android.timetable.presentation.express.cartypes.ExpressCarTypesPresenter;
import javax.inject.Provider;

public final class ExpressCarTypesPresenterFactory implements Factory<ExpressCarTypesPresenter> {

    /**
     * The eight provider fields are numbered in constructor order: firstProvider feeds the first
     * presenter argument and eighthProvider the last, and the pairing depends only on that
     * position.
     */
    private final Provider<ExpressUseCase> firstProvider;

    private final Provider<BenefitsUseCase> secondProvider;

    private final Provider<SettingsInteractor> thirdProvider;

    private final Provider<SettingsUseCase> fourthProvider;

    private final Provider<BaseDrawerScreen> fifthProvider;

    private final Provider<DrawerScreenController> sixthProvider;

    private final Provider<TicketAnalyticsReporter> seventhProvider;

    private final Provider<ResourceProvider> eighthProvider;

    /**
     * Stores the providers only; none of them is resolved until get().
     */
    public ExpressCarTypesPresenterFactory(Provider<ExpressUseCase> firstProvider, Provider<BenefitsUseCase> secondProvider, Provider<SettingsInteractor> thirdProvider, Provider<SettingsUseCase> fourthProvider, Provider<BaseDrawerScreen> fifthProvider, Provider<DrawerScreenController> sixthProvider, Provider<TicketAnalyticsReporter> seventhProvider, Provider<ResourceProvider> eighthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    public static ExpressCarTypesPresenterFactory create(Provider<ExpressUseCase> firstProvider, Provider<BenefitsUseCase> secondProvider, Provider<SettingsInteractor> thirdProvider, Provider<SettingsUseCase> fourthProvider, Provider<BaseDrawerScreen> fifthProvider, Provider<DrawerScreenController> sixthProvider, Provider<TicketAnalyticsReporter> seventhProvider, Provider<ResourceProvider> eighthProvider) {
        return new ExpressCarTypesPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider);
    }

    public static ExpressCarTypesPresenter provideCarTypesPresenter(ExpressUseCase expressUseCase, BenefitsUseCase benefitsUseCase, SettingsInteractor settingsInteractor, SettingsUseCase settingsUseCase, BaseDrawerScreen baseDrawerScreen, DrawerScreenController drawerScreenController, TicketAnalyticsReporter analyticsReporter, ResourceProvider resourceProvider) {
        // Uses new, so each call returns a distinct presenter; no null check is needed because a
        // constructor cannot yield null.
        return new ExpressCarTypesPresenter(expressUseCase, benefitsUseCase, settingsInteractor, settingsUseCase, baseDrawerScreen, drawerScreenController, analyticsReporter, resourceProvider);
    }

    @Override
    public ExpressCarTypesPresenter get() {
        // Every get() resolves all eight providers, first to eighth, and builds a fresh presenter,
        // so each call hands out a separate presenter.
        return provideCarTypesPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get());
    }

}
