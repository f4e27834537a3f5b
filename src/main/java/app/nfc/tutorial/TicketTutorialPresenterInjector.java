package app.nfc.tutorial;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.tickettutorial.TicketTutorialPresenter;

/** Sets the router of the ticket tutorial presenter. */
public final class TicketTutorialPresenterInjector {
  public static void injectRouter(TicketTutorialPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }
}
