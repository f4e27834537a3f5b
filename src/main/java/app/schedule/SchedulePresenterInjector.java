/*
 * Setters that fill a SchedulePresenter's ten injected fields one at a time, each writing a single
 * dependency. Every method touches only its own field, so they can run in any order, but all of
 * them must run before the presenter reads those lateinit fields.
 */
package app.schedule;

import android.content.res.Resources;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.FavoritesInteractor;
import app.checkout.PlaceholderUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.StationsInteractor;
import app.checkout.TravelScheduleRepository;
import app.drawer.DrawerScreenController;
import app.share.NfcStatusChecker;
import app.share.Repository;
import io.welleria.android.timetable.presentation.schedule.SchedulePresenter;

/**
 * Assigns dependencies straight into SchedulePresenter's injected fields (lateinit fields are
 * visible to Java under their own names).
 */
public final class SchedulePresenterInjector {
    /**
     * Parameter and field names differ in several of these setters, so read the assignment line,
     * not the method name, to find the target field.
     */
    public static void injectStationsUseCase(SchedulePresenter presenter, StationsInteractor stationsUseCase) {
        presenter.stationsUseCase = stationsUseCase;
    }

    /**
     * A TravelScheduleRepository is stored in the field named scheduleUseCase.
     */
    public static void injectScheduleUseCase(SchedulePresenter presenter, TravelScheduleRepository repository) {
        presenter.scheduleUseCase = repository;
    }

    public static void injectFavoritesInteractor(SchedulePresenter presenter, FavoritesInteractor interactor) {
        // FavoritesInteractor is stored in favoritesUseCase.
        presenter.favoritesUseCase = interactor;
    }

    public static void injectAdvertUseCase(SchedulePresenter presenter, PlaceholderUseCase useCase) {
        // PlaceholderUseCase is stored in advertUseCase.
        presenter.advertUseCase = useCase;
    }

    public static void injectSettingsInteractor(SchedulePresenter presenter, SettingsInteractor interactor) {
        // SettingsInteractor is stored in settingsUseCase.
        presenter.settingsUseCase = interactor;
    }

    public static void injectRouter(SchedulePresenter presenter, DrawerScreenController router) {
        presenter.router = router;
    }

    public static void injectAnalytics(SchedulePresenter presenter, TicketAnalyticsReporter analytics) {
        presenter.analytics = analytics;
    }

    public static void injectPermissionsHelper(SchedulePresenter presenter, Repository permissionsHelper) {
        // A Repository is stored as permissionsHelper.
        presenter.permissionsHelper = permissionsHelper;
    }

    public static void injectNfcStatusChecker(SchedulePresenter presenter, NfcStatusChecker nfcStatusChecker) {
        // The NfcStatusChecker is stored in the field named nfcHelper.
        presenter.nfcHelper = nfcStatusChecker;
    }

    public static void injectResources(SchedulePresenter presenter, Resources resources) {
        presenter.resources = resources;
    }
}
