/*
 * Sets dependencies on a ThanksBuyingPresenter by writing straight to its fields, one static
 * method per field. Each method takes the target instance and a value and assigns it with no
 * check, so a null argument is stored as null and a second call overwrites the first. No method
 * reads another field, so the calls may run in any order. The presenter sits in another package,
 * so each field written here has to be public.
 */
package schedule;

import app.analytics.TicketAnalyticsReporter;
import app.cashback.CashbackManager;
import app.checkout.AppSettingsInteractor;
import app.checkout.BenefitsUseCase;
import app.checkout.FavoritesInteractor;
import app.checkout.PaymentInteractor;
import app.checkout.SettingsInteractor;
import app.checkout.TicketActivationInteractor;
import app.checkout.TicketLoader;
import app.drawer.DrawerScreenController;
import app.share.NfcStatusChecker;
import app.share.Repository;
import io.welleria.android.timetable.presentation.thanksbuying.ThanksBuyingPresenter;

/**
 * Members injector for ThanksBuyingPresenter's @Inject fields, called by ThanksBuyingComponent.
 */
public final class ThanksBuyingPresenterInjector {

    /**
     * The field named router receives a DrawerScreenController.
     */
    public static void injectRouter(ThanksBuyingPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

    public static void injectAnalytics(ThanksBuyingPresenter instance, TicketAnalyticsReporter analytics) {
        instance.analytics = analytics;
    }

    public static void injectFavoritesUseCase(ThanksBuyingPresenter instance, FavoritesInteractor favoritesUseCase) {
        instance.favoritesUseCase = favoritesUseCase;
    }

    /**
     * The method name and the field differ: the TicketLoader goes into ticketsUseCase.
     */
    public static void injectTicketData(ThanksBuyingPresenter instance, TicketLoader ticketsUseCase) {
        instance.ticketsUseCase = ticketsUseCase;
    }

    public static void injectTicketsActivateUseCase(ThanksBuyingPresenter instance, TicketActivationInteractor ticketsActivateUseCase) {
        instance.ticketsActivateUseCase = ticketsActivateUseCase;
    }

    /**
     * An AppSettingsInteractor is stored as routeUseCase.
     */
    public static void injectRouteUseCase(ThanksBuyingPresenter instance, AppSettingsInteractor routeUseCase) {
        instance.routeUseCase = routeUseCase;
    }

    /**
     * A Repository is stored in the field named permissionsHelper.
     */
    public static void injectPermissionsHelper(ThanksBuyingPresenter instance, Repository permissionsHelper) {
        instance.permissionsHelper = permissionsHelper;
    }

    public static void injectBenefitUseCase(ThanksBuyingPresenter instance, BenefitsUseCase benefitUseCase) {
        instance.benefitUseCase = benefitUseCase;
    }

    public static void injectPaymentUseCase(ThanksBuyingPresenter instance, PaymentInteractor paymentUseCase) {
        instance.paymentUseCase = paymentUseCase;
    }

    public static void injectCashBackProvider(ThanksBuyingPresenter instance, CashbackManager cashBackProvider) {
        instance.cashBackProvider = cashBackProvider;
    }

    public static void injectSettingsUseCase(ThanksBuyingPresenter instance, SettingsInteractor settingsUseCase) {
        instance.settingsUseCase = settingsUseCase;
    }

    public static void injectNfcHelper(ThanksBuyingPresenter instance, NfcStatusChecker nfcHelper) {
        instance.nfcHelper = nfcHelper;
    }
}
