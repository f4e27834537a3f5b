/*
 * Supplies the router dependency to an NfcQrActivatePresenter by writing the given
 * DrawerScreenController straight into the presenter's public router field.
 */
package app.markers;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.NfcQrActivatePresenter;

public final class NfcQrActivateInjector {

    public static void injectRouter(NfcQrActivatePresenter target, DrawerScreenController drawerScreenController) {
        target.router = drawerScreenController;
    }

}
