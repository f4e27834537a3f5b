/*
 * Static setters that write InfoTicketPresenter's router and ticket activation interactor straight
 * into its fields, so those fields can't be private. Each call overwrites the field, and no null
 * check is made.
 */
package app.infoticket;

import app.checkout.TicketActivationInteractor;
import app.drawer.DrawerScreenController;
import io.welleria.android.timetable.presentation.showticket.info.InfoTicketPresenter;

/**
 * Members injector for InfoTicketPresenter's injected fields, called by InfoTicketComponent.
 */
public final class InfoTicketPresenterInjector {

    public static void injectRouter(InfoTicketPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

    public static void injectTicketActivationInteractor(InfoTicketPresenter instance, TicketActivationInteractor ticketsUseCase) {
        instance.ticketsUseCase = ticketsUseCase;
    }
}
