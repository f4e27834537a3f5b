/*
 * Assigns dependencies straight into the fields of an AgreementsPresenter that already exists, one
 * static method per field; each call overwrites whatever that field held before.
 */
package app.agreement;

import app.checkout.StationsInteractor;
import app.checkout.UserAuthorizer;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.agreements.AgreementsPresenter;

public final class AgreementsPresenterInjector {
    /**
     * A null argument is stored as is; nothing here checks it.
     */
    public static void injectAgreementsUseCase(AgreementsPresenter instance, UserAuthorizer agreementsUseCase) {
        instance.agreementsUseCase = agreementsUseCase;
    }

    public static void injectRouter(AgreementsPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

    public static void injectStationsUseCase(AgreementsPresenter instance, StationsInteractor stationsUseCase) {
        instance.stationsUseCase = stationsUseCase;
    }
}
