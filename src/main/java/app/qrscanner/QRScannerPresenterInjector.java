package app.qrscanner;

import io.welleria.android.timetable.presentation.qrscanner.QRScannerPresenter;
import app.analytics.TicketAnalyticsReporter;
import app.checkout.AppSettingsInteractor;
import app.checkout.TicketActivationInteractor;
import app.drawer.DrawerScreenController;
import app.share.NfcStatusChecker;
import app.share.RatingReminder;

/**
 * Each setter writes one presenter field directly. The field set is the one in the body, whatever
 * the setter and parameter are called.
 */
public final class QRScannerPresenterInjector {

    /**
     * For example, setScanner fills alarmManagerHelper with the RatingReminder.
     */
    public static void setScanner(QRScannerPresenter object, RatingReminder scanner) {
        object.alarmManagerHelper = scanner;
    }

    public static void setTicketRepository(QRScannerPresenter object, TicketAnalyticsReporter TicketRepository) {
        object.analytics = TicketRepository;
    }

    public static void setAnalytics(QRScannerPresenter object, AppSettingsInteractor analytics) {
        object.mainUseCase = analytics;
    }

    public static void setNavigator(QRScannerPresenter object, NfcStatusChecker navigator) {
        object.nfcHelper = navigator;
    }

    /**
     * Fills the presenter's router field.
     */
    public static void setScheduler(QRScannerPresenter object, DrawerScreenController scheduler) {
        object.router = scheduler;
    }

    public static void setErrorHandler(QRScannerPresenter object, TicketActivationInteractor errorHandler) {
        object.ticketsUseCase = errorHandler;
    }
}
