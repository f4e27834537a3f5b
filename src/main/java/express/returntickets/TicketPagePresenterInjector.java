/*
 * Sets seven collaborators directly on a TicketPagePresenter, one static method per field, so the
 * presenter can be filled in after it has been built. Each method only assigns. It does not check
 * for null or depend on the order of calls, and calling one again replaces the earlier value.
 */
package express.returntickets;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.SettingsInteractor;
import app.checkout.TicketActivationInteractor;
import app.checkout.TicketLoader;
import app.drawer.DrawerScreenController;
import app.share.NfcStatusChecker;
import app.share.Repository;
import io.welleria.android.timetable.presentation.mytickets.item.TicketPagePresenter;

/**
 * Members injector for TicketPagePresenter's injected fields, called by TicketsComponent.
 */
public final class TicketPagePresenterInjector {

    public static void injectTicketsUseCase(TicketPagePresenter instance, TicketLoader ticketsUseCase) {
        instance.ticketsUseCase = ticketsUseCase;
    }

    public static void injectTicketActivateUseCase(TicketPagePresenter instance, TicketActivationInteractor ticketActivateUseCase) {
        instance.ticketActivateUseCase = ticketActivateUseCase;
    }

    public static void injectRouter(TicketPagePresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

    public static void injectAnalytics(TicketPagePresenter instance, TicketAnalyticsReporter analytics) {
        instance.analytics = analytics;
    }

    /**
     * The field is named permissionsHelper but is typed by its parameter as Repository, and the
     * value is stored as passed.
     */
    public static void injectPermissionsHelper(TicketPagePresenter instance, Repository permissionsHelper) {
        instance.permissionsHelper = permissionsHelper;
    }

    /**
     * The method name says SettingsInteractor, but the field it fills is settingsUseCase.
     */
    public static void injectSettingsInteractor(TicketPagePresenter instance, SettingsInteractor settingsUseCase) {
        instance.settingsUseCase = settingsUseCase;
    }

    public static void injectNfcStatusChecker(TicketPagePresenter instance, NfcStatusChecker nfcStatusChecker) {
        instance.nfcStatusChecker = nfcStatusChecker;
    }
}
