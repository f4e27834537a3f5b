/*
 * Sets the router field of a TurnstileActivatePresenter that already exists, replacing any earlier
 * value.
 */
package app.common;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile.TurnstileActivatePresenter;

public final class TurnstilePresenterInjector {
    public static void injectRouter(TurnstileActivatePresenter instance, DrawerScreenController router) {
        instance.router = router;
    }
}
