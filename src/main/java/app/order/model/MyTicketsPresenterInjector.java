/*
 * Static setters that write a router, an analytics reporter and a settings use case straight into
 * a MyTicketsPresenter's fields. Each call overwrites only its own field, so the three can run in
 * any order.
 */
package app.order.model;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.SettingsUseCase;
import app.drawer.DrawerScreenController;
import io.welleria.android.timetable.presentation.mytickets.MyTicketsPresenter;

/**
 * Members injector for MyTicketsPresenter's @Inject fields, called by TicketsComponent.
 */
public final class MyTicketsPresenterInjector {

    public static void injectRouter(MyTicketsPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

    public static void injectAnalytics(MyTicketsPresenter instance, TicketAnalyticsReporter analytics) {
        instance.analytics = analytics;
    }

    /**
     * The settings use case is stored in the field named tutorialUseCase.
     */
    public static void injectSettingsUseCase(MyTicketsPresenter instance, SettingsUseCase settingsUseCase) {
        instance.tutorialUseCase = settingsUseCase;
    }
}
