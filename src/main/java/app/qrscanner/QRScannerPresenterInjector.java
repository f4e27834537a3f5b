/*
 * Assigns the QR scanner presenter's six collaborators through static setters. They cover the
 * rating reminder, analytics, settings, NFC status, routing and ticket activation. No setter
 * checks for null or depends on another, so the calls can come in any order, and a later call
 * replaces the earlier value. The field names differ from the injected types; for example,
 * mainUseCase takes an AppSettingsInteractor and nfcHelper takes a NfcStatusChecker.
 */
package app.qrscanner;

import io.welleria.android.timetable.presentation.qrscanner.QRScannerPresenter;
import app.analytics.TicketAnalyticsReporter;
import app.checkout.AppSettingsInteractor;
import app.checkout.TicketActivationInteractor;
import app.drawer.DrawerScreenController;
import app.share.NfcStatusChecker;
import app.share.RatingReminder;

/**
 * Each setter writes the presenter field it is named after, directly.
 */
public final class QRScannerPresenterInjector {

    /**
     * Fills alarmManagerHelper with the RatingReminder.
     */
    public static void setAlarmManagerHelper(QRScannerPresenter object, RatingReminder alarmManagerHelper) {
        object.alarmManagerHelper = alarmManagerHelper;
    }

    public static void setAnalytics(QRScannerPresenter object, TicketAnalyticsReporter analytics) {
        object.analytics = analytics;
    }

    public static void setMainUseCase(QRScannerPresenter object, AppSettingsInteractor mainUseCase) {
        object.mainUseCase = mainUseCase;
    }

    public static void setNfcHelper(QRScannerPresenter object, NfcStatusChecker nfcHelper) {
        object.nfcHelper = nfcHelper;
    }

    public static void setRouter(QRScannerPresenter object, DrawerScreenController router) {
        object.router = router;
    }

    public static void setTicketsUseCase(QRScannerPresenter object, TicketActivationInteractor ticketsUseCase) {
        object.ticketsUseCase = ticketsUseCase;
    }
}
