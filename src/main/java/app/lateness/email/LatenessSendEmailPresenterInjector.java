/*
 * Writes the lateness-email presenter's dependencies straight into its fields through static
 * setters. There is no null check, and each call overwrites the value stored before.
 */
package app.lateness.email;

import io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail.LatenessSendEmailPresenter;
import app.checkout.LatenessInteractor;
import app.drawer.DrawerScreenController;

public final class LatenessSendEmailPresenterInjector {

    /**
     * Stores the LatenessInteractor in the presenter's latenessUseCase field.
     */
    public static void setLatenessUseCase(LatenessSendEmailPresenter object, LatenessInteractor interactor) {
        object.latenessUseCase = interactor;
    }

    public static void setRouter(LatenessSendEmailPresenter object, DrawerScreenController router) {
        object.router = router;
    }
}
