package paymentresult.di;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator.ValidatorActivatePresenter;

/** Sets the router of the validator activation presenter. */
public final class ValidatorActivateInjector {
  public static void injectRouter(ValidatorActivatePresenter instance, DrawerScreenController router) {
    instance.router = router;
  }
}
