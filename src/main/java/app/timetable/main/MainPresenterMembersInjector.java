package app.timetable.main;

import android.content.res.Resources;

import app.checkout.AnnouncementUseCase;
import app.checkout.AppSettingsInteractor;
import app.checkout.NewsUseCase;
import app.checkout.PushManager;
import app.checkout.SettingsInteractor;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.presentation.main.MainPresenter;

import app.analytics.TicketAnalyticsReporter;

import app.storage.FileLoggingHandler;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Each method assigns one field directly, so every target field on MainPresenter must be public.
 * Order of calls does not matter, because none reads another field.
 */
public final class MainPresenterMembersInjector {

    /**
     * Sets analytics. Each method here writes the field on its assignment line, whatever the
     * method or parameter is called.
     */
    public static void injectNavigator(MainPresenter instance, TicketAnalyticsReporter navigator) {
        instance.analytics = navigator;
    }

    public static void injectSchemeProvider(MainPresenter instance,
                                            AnnouncementUseCase schemeProvider) {
        instance.announcementUseCase = schemeProvider;
    }

    public static void injectDeviceInfo(MainPresenter instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectSettings(MainPresenter instance, FileLoggingHandler settings) {
        instance.loggingRepository = settings;
    }

    /**
     * Sets mainUseCase to the AppSettingsInteractor.
     */
    public static void injectRouter(MainPresenter instance, AppSettingsInteractor router) {
        instance.mainUseCase = router;
    }

    /**
     * Stores the NavigatorHolder in navigatorHolder.
     */
    public static void injectAnalytics(MainPresenter instance, NavigatorHolder analytics) {
        instance.navigatorHolder = analytics;
    }

    public static void injectUpdateChecker(MainPresenter instance, NewsUseCase updateChecker) {
        instance.newsUseCase = updateChecker;
    }

    public static void injectReporter(MainPresenter instance, PushManager reporter) {
        instance.pushUseCase = reporter;
    }

    public static void injectResources(MainPresenter instance, Resources resources) {
        instance.resources = resources;
    }

    /**
     * Sets router to the DrawerScreenController.
     */
    public static void injectLocalization(MainPresenter instance, DrawerScreenController localization) {
        instance.router = localization;
    }

    public static void injectPreferences(MainPresenter instance,
                                         SettingsInteractor preferences) {
        instance.settingsUseCase = preferences;
    }
}
