/*
 * Field-injection helpers for StartPointPresenter. Each static method writes one dependency
 * straight into a presenter field, and those fields must be public because the presenter sits in
 * another package. The three methods are independent of each other and may run in any order.
 */
package app.mvp;

import android.content.Context;

import app.analytics.TicketAnalyticsReporter;

import app.checkout.SettingsInteractor;

import io.welleria.android.timetable.presentation.settings.startpoint.StartPointPresenter;

public final class StartPointInjector {

    public static void injectAnalytics(StartPointPresenter startPointPresenter, TicketAnalyticsReporter analytics) {
        startPointPresenter.analytics = analytics;
    }

    public static void injectContext(StartPointPresenter startPointPresenter, Context context) {
        startPointPresenter.context = context;
    }

    public static void injectSettingsUseCase(StartPointPresenter startPointPresenter, SettingsInteractor settingsUseCase) {
        startPointPresenter.settingsUseCase = settingsUseCase;
    }

}
