/*
 * Builds BriveLiaPresenter objects for dependency injection. The factory stores two Providers. get
 * asks each provider for a value and passes both to newInstance, which calls the presenter
 * constructor, so each get call produces a new presenter.
 */
package brivelia;

import app.analytics.TicketAnalyticsReporter;

import app.drawer.DrawerScreenController;

import dagger.internal.Factory;

import io.welleria.android.timetable.presentation.brivelia.BriveLiaPresenter;

import javax.inject.Provider;

public final class BriveLiaPresenterFactory implements Factory<BriveLiaPresenter> {
    private final Provider<DrawerScreenController> drawerScreenControllerProvider;

    /**
     * helperProvider supplies the TicketAnalyticsReporter, which becomes the presenter's second
     * constructor argument.
     */
    private final Provider<TicketAnalyticsReporter> helperProvider;

    public BriveLiaPresenterFactory(Provider<DrawerScreenController> drawerScreenControllerProvider, Provider<TicketAnalyticsReporter> helperProvider) {
        this.drawerScreenControllerProvider = drawerScreenControllerProvider;
        this.helperProvider = helperProvider;
    }

    public static BriveLiaPresenterFactory create(Provider<DrawerScreenController> drawerScreenControllerProvider, Provider<TicketAnalyticsReporter> helperProvider) {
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
        // The drawer controller is fetched before the analytics reporter. An exception from either
        // provider stops construction.
        return newInstance(drawerScreenControllerProvider.get(), helperProvider.get());
    }
}
