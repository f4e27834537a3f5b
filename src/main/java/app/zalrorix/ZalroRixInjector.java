/*
 * Static setters writing three dependencies into a ZalroRixPresenter's fields: the analytics
 * reporter, a Repository stored as permissionsHelper, and the drawer screen controller as router.
 * Each assigns one field only, so their order does not matter.
 */
package app.zalrorix;

import app.analytics.TicketAnalyticsReporter;
import app.drawer.DrawerScreenController;
import app.share.Repository;

import io.welleria.android.timetable.presentation.zalrorix.ZalroRixPresenter;

public final class ZalroRixInjector {
    public static void setAnalytics(ZalroRixPresenter instance, TicketAnalyticsReporter analytics){
        instance.analytics = analytics;
    }

    public static void setPermissionsHelper(ZalroRixPresenter instance, Repository repository) {
        instance.permissionsHelper = repository;
    }

    public static void setRouter(ZalroRixPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }


}
