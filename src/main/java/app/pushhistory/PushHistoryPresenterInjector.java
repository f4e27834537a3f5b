/*
 * Sets dependencies on a PushHistoryPresenter by writing its pushUseCase and router fields
 * directly, one static method per field.
 */
package app.pushhistory;

import app.checkout.PushManager;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.pushhistory.PushHistoryPresenter;

public final class PushHistoryPresenterInjector {

    /**
     * Assigns pushUseCase from a PushManager.
     */
    public static void injectPushUseCase(PushHistoryPresenter presenter, PushManager pushUseCase) {
        presenter.pushUseCase = pushUseCase;
    }

    /**
     * Assigns router from the given Router.
     */
    public static void injectRouter(PushHistoryPresenter presenter, DrawerScreenController router) {
        // A null router is stored as given, while a null presenter throws NullPointerException at
        // this assignment.
        presenter.router = router;
    }

}
