package app.zalrorix;

import app.analytics.TicketAnalyticsReporter;
import app.drawer.DrawerScreenController;
import app.share.Repository;

import io.welleria.android.timetable.presentation.zalrorix.ZalroRixPresenter;

/**
 * Each setter writes one presenter field directly, with no checks. Call it before the presenter
 * first reads that field.
 */
public final class ZalroRixInjector {
    public static void setScheduler(ZalroRixPresenter instance, TicketAnalyticsReporter scheduler){
        instance.analytics = scheduler;
    }

    public static void setRepository(ZalroRixPresenter instance, Repository repository) {
        instance.permissionsHelper = repository;
    }

    public static void setRouter(ZalroRixPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }


}
