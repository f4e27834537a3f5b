package brivelia;

import app.analytics.TicketAnalyticsReporter;

import app.drawer.DrawerScreenController;

import id.d_2;

import io.welleria.android.timetable.presentation.brivelia.BriveLiaPresenter;

import si.a_2;

/**
 * Reads both providers on every get(), so each call builds a new presenter. Nothing is cached
 * here.
 */
public final class BriveLiaPresenterFactory implements d_2<BriveLiaPresenter> {
    private final a_2<DrawerScreenController> drawerScreenControllerProvider;

    private final a_2<TicketAnalyticsReporter> helperProvider;

    public BriveLiaPresenterFactory(a_2<DrawerScreenController> drawerScreenControllerProvider, a_2<TicketAnalyticsReporter> helperProvider) {
        this.drawerScreenControllerProvider = drawerScreenControllerProvider;
        this.helperProvider = helperProvider;
    }

    public static BriveLiaPresenterFactory create(a_2<DrawerScreenController> drawerScreenControllerProvider, a_2<TicketAnalyticsReporter> helperProvider) {
        return new BriveLiaPresenterFactory(drawerScreenControllerProvider, helperProvider);
    }

    /**
     * Arguments must stay in the BriveLiaPresenter constructor's order. The two types
     * differ, so a swap fails to compile.
     */
    public static BriveLiaPresenter newInstance(DrawerScreenController drawerScreenController, TicketAnalyticsReporter ticketAnalyticsReporter) {
        return new BriveLiaPresenter(drawerScreenController, ticketAnalyticsReporter);
    }

    @Override
    public BriveLiaPresenter get() {
        return newInstance(drawerScreenControllerProvider.get(), helperProvider.get());
    }
}
