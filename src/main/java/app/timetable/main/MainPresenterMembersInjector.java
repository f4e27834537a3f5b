/*
 * Assigns MainPresenter's dependencies one field at a time after the presenter exists, instead of
 * through its constructor. Every method is a static setter that takes the instance and one value
 * and writes it straight into a field. The fields must therefore be reachable from this package,
 * and calls can come in any order. Nothing is checked: a null argument is stored as is, and
 * calling a setter again overwrites the earlier value.
 */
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

public final class MainPresenterMembersInjector {

    /**
     * Sets analytics. Each method here writes the field it is named after.
     */
    public static void injectAnalytics(MainPresenter instance, TicketAnalyticsReporter analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnnouncementUseCase(MainPresenter instance,
                                            AnnouncementUseCase announcementUseCase) {
        instance.announcementUseCase = announcementUseCase;
    }

    public static void injectDeviceInfo(MainPresenter instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectLoggingRepository(MainPresenter instance, FileLoggingHandler loggingRepository) {
        instance.loggingRepository = loggingRepository;
    }

    public static void injectMainUseCase(MainPresenter instance, AppSettingsInteractor mainUseCase) {
        instance.mainUseCase = mainUseCase;
    }

    public static void injectNavigatorHolder(MainPresenter instance, NavigatorHolder navigatorHolder) {
        // Only stores the holder; nothing registers or unregisters a navigator here.
        instance.navigatorHolder = navigatorHolder;
    }

    public static void injectNewsUseCase(MainPresenter instance, NewsUseCase newsUseCase) {
        instance.newsUseCase = newsUseCase;
    }

    public static void injectPushUseCase(MainPresenter instance, PushManager pushUseCase) {
        instance.pushUseCase = pushUseCase;
    }

    public static void injectResources(MainPresenter instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectRouter(MainPresenter instance, DrawerScreenController router) {
        // Stores the DrawerScreenController under the router field exactly as passed; nothing else
        // on the presenter is touched.
        instance.router = router;
    }

    public static void injectSettingsUseCase(MainPresenter instance,
                                         SettingsInteractor settingsUseCase) {
        instance.settingsUseCase = settingsUseCase;
    }
}
