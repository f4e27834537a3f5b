/*
 * Static setters that each write one dependency straight into a field of a PushSettingsPresenter:
 * the analytics reporter, the context, the drawer screen controller as router, and the settings
 * interactor. The setters do nothing else, so they can run in any order.
 */
package app.pushsettings;

import android.content.Context;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.SettingsInteractor;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.settings.push.PushSettingsPresenter;

public final class PushSettingsInjector {

    public static void setAnalytics(PushSettingsPresenter presenter, TicketAnalyticsReporter analytics) {
        presenter.analytics = analytics;
    }

    public static void setContext(PushSettingsPresenter presenter, Context context) {
        presenter.context = context;
    }

    public static void setRouter(PushSettingsPresenter instance, DrawerScreenController navigator) {
        instance.router = navigator;
    }

    public static void setSettingsUseCase(PushSettingsPresenter instance, SettingsInteractor storage) {
        instance.settingsUseCase = storage;
    }

}
