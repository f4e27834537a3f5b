package express;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.BenefitsUseCase;
import app.checkout.ExpressUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.SettingsUseCase;
import app.drawer.BaseDrawerScreen;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;
import id.d_2;
import io.welleria.android.timetable.presentation.express.cartypes.ExpressCarTypesPresenter;
import si.a_2;

/**
 * Creates ExpressCarTypesPresenter with a direct constructor call and no module. Eight
 * dependencies are passed by position.
 */
public final class ExpressCarTypesPresenterFactory implements d_2<ExpressCarTypesPresenter> {

    private final a_2<ExpressUseCase> firstProvider;

    private final a_2<BenefitsUseCase> secondProvider;

    private final a_2<SettingsInteractor> thirdProvider;

    private final a_2<SettingsUseCase> fourthProvider;

    private final a_2<BaseDrawerScreen> fifthProvider;

    private final a_2<DrawerScreenController> sixthProvider;

    private final a_2<TicketAnalyticsReporter> seventhProvider;

    private final a_2<ResourceProvider> eighthProvider;

    public ExpressCarTypesPresenterFactory(a_2<ExpressUseCase> firstProvider, a_2<BenefitsUseCase> secondProvider, a_2<SettingsInteractor> thirdProvider, a_2<SettingsUseCase> fourthProvider, a_2<BaseDrawerScreen> fifthProvider, a_2<DrawerScreenController> sixthProvider, a_2<TicketAnalyticsReporter> seventhProvider, a_2<ResourceProvider> eighthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Static counterpart of the constructor, with the same eight providers in the same order.
     */
    public static ExpressCarTypesPresenterFactory create(a_2<ExpressUseCase> firstProvider, a_2<BenefitsUseCase> secondProvider, a_2<SettingsInteractor> thirdProvider, a_2<SettingsUseCase> fourthProvider, a_2<BaseDrawerScreen> fifthProvider, a_2<DrawerScreenController> sixthProvider, a_2<TicketAnalyticsReporter> seventhProvider, a_2<ResourceProvider> eighthProvider) {
        return new ExpressCarTypesPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider);
    }

    /**
     * Returns a new presenter on every call. The argument order mirrors the presenter constructor,
     * and because all eight types differ, a misordered call fails to compile.
     */
    public static ExpressCarTypesPresenter provideCarTypesPresenter(ExpressUseCase expressUseCase, BenefitsUseCase benefitsUseCase, SettingsInteractor settingsInteractor, SettingsUseCase settingsUseCase, BaseDrawerScreen baseDrawerScreen, DrawerScreenController drawerScreenController, TicketAnalyticsReporter analyticsReporter, ResourceProvider resourceProvider) {
        return new ExpressCarTypesPresenter(expressUseCase, benefitsUseCase, settingsInteractor, settingsUseCase, baseDrawerScreen, drawerScreenController, analyticsReporter, resourceProvider);
    }

    @Override
    public ExpressCarTypesPresenter get() {
        // Calls get() on all eight fields in declaration order on each call, so each presenter
        // receives what they supply at that moment.
        return provideCarTypesPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get());
    }

}
