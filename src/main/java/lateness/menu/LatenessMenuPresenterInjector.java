/*
 * Writes dependencies straight into LatenessMenuPresenter fields: injectScheduleRepository stores
 * a TicketAnalyticsReporter in the interactor field, and injectLatenessRouter stores the
 * DrawerScreenController in router.
 */
package lateness.menu;

import app.analytics.TicketAnalyticsReporter;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.lateness.LatenessMenuPresenter;

public final class LatenessMenuPresenterInjector {
  public static void injectScheduleRepository(LatenessMenuPresenter target, TicketAnalyticsReporter p) {
    target.interactor = p;
  }

  public static void injectLatenessRouter(LatenessMenuPresenter target, DrawerScreenController p) {
    target.router = p;
  }
}
