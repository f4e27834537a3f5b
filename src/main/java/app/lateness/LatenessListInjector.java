/*
 * Static setters that write the router, the application context and the lateness interactor
 * straight into LatenessListPresenter's fields, one field per method. Those fields can't be
 * private, and each call overwrites the earlier value.
 */
package app.lateness;

import android.content.Context;

import app.checkout.LatenessInteractor;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.lateness.list.LatenessListPresenter;

/** Sets the @Inject fields of the lateness list presenter. */
public final class LatenessListInjector {
  public static void injectRouter(LatenessListPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }

  public static void injectContext(LatenessListPresenter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectLatenessInteractor(LatenessListPresenter instance, LatenessInteractor latenessUseCase) {
    instance.latenessUseCase = latenessUseCase;
  }
}
