/*
 * Each static method stores one dependency in one field of a BuyTicketPresenter by plain
 * assignment, with no null check, so a null argument leaves that field null. The twelve methods
 * write twelve different fields and share no state, so the order of the calls does not change the
 * result. If a method is called twice, the second value replaces the first.
 */
package app.buyticket;

import android.content.Context;

import app.analytics.TicketAnalyticsReporter;
import app.cashback.CashbackManager;
import app.checkout.BenefitsUseCase;
import app.checkout.BuyTicketInteractor;
import app.checkout.PersonalDataInteractor;
import app.checkout.PlaceholderUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.StationsInteractor;
import app.checkout.UserAuthorizer;
import app.drawer.DrawerScreenController;
import app.share.NfcStatusChecker;
import io.welleria.android.timetable.presentation.buyticket.BuyTicketPresenter;

/**
 * Members injector for BuyTicketPresenter's @Inject fields, called by BuyTicketComponent.
 */
public final class BuyTicketPresenterInjector {

    public static void injectStationsUseCase(BuyTicketPresenter instance, StationsInteractor stationsUseCase) {
        instance.stationsUseCase = stationsUseCase;
    }

    /**
     * The PlaceholderUseCase goes into the field tariffUseCase.
     */
    public static void injectPlaceholderUseCase(BuyTicketPresenter instance, PlaceholderUseCase tariffUseCase) {
        instance.tariffUseCase = tariffUseCase;
    }

    public static void injectBuyTicketInteractor(BuyTicketPresenter instance, BuyTicketInteractor buyTicketUseCase) {
        instance.buyTicketUseCase = buyTicketUseCase;
    }

    public static void injectBenefitUseCase(BuyTicketPresenter instance, BenefitsUseCase benefitUseCase) {
        instance.benefitUseCase = benefitUseCase;
    }

    public static void injectSettingsInteractor(BuyTicketPresenter instance, SettingsInteractor settingsUseCase) {
        instance.settingsUseCase = settingsUseCase;
    }

    public static void injectPersonalDataInteractor(BuyTicketPresenter instance, PersonalDataInteractor personalDataUseCase) {
        instance.personalDataUseCase = personalDataUseCase;
    }

    /**
     * The CashbackManager is stored as cashBackProvider.
     */
    public static void injectCashbackManager(BuyTicketPresenter instance, CashbackManager cashBackProvider) {
        instance.cashBackProvider = cashBackProvider;
    }

    /**
     * The UserAuthorizer is stored as agreementsUseCase.
     */
    public static void injectUserAuthorizer(BuyTicketPresenter instance, UserAuthorizer agreementsUseCase) {
        instance.agreementsUseCase = agreementsUseCase;
    }

    /**
     * The DrawerScreenController is stored as router, the only navigation field these methods set.
     */
    public static void injectRouter(BuyTicketPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

    /**
     * The presenter holds whatever Context the caller passes, activity or application, through
     * this field.
     */
    public static void injectContext(BuyTicketPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectAnalytics(BuyTicketPresenter instance, TicketAnalyticsReporter analytics) {
        instance.analytics = analytics;
    }

    /**
     * The NfcStatusChecker is stored as nfcHelper.
     */
    public static void injectNfcStatusChecker(BuyTicketPresenter instance, NfcStatusChecker nfcHelper) {
        instance.nfcHelper = nfcHelper;
    }
}
