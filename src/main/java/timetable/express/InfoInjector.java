/*
 * Static setters that Dagger calls to fill three InfoPresenter fields. Each writes one field
 * directly, so those fields must be accessible from this class, and repeating a call overwrites
 * the earlier value. The PushCountInteractor goes into the field named infoUseCase.
 */
package timetable.express;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.PushCountInteractor;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.InfoPresenter;

/** Sets the @Inject fields of the info menu presenter. */
public final class InfoInjector {
  public static void injectRouter(InfoPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }

  public static void injectAnalytics(InfoPresenter instance, TicketAnalyticsReporter analytics) {
    instance.analytics = analytics;
  }

  public static void injectPushCountInteractor(InfoPresenter instance, PushCountInteractor infoUseCase) {
    instance.infoUseCase = infoUseCase;
  }
}
