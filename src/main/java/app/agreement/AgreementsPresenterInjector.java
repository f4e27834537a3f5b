package app.agreement;

import app.checkout.StationsInteractor;
import app.checkout.UserAuthorizer;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.agreements.AgreementsPresenter;

/**
 * Sets fields on an already created AgreementsPresenter. Each call writes one field, and a
 * repeated call replaces the earlier value.
 */
public final class AgreementsPresenterInjector {
    public static void injectRouter(AgreementsPresenter instance, UserAuthorizer injectedAgreementsInteractor) {
        instance.agreementsUseCase = injectedAgreementsInteractor;
    }

    public static void injectRepository(AgreementsPresenter instance, DrawerScreenController injectedRouter) {
        instance.router = injectedRouter;
    }

    public static void injectAnalytics(AgreementsPresenter instance, StationsInteractor injectedAnalytics) {
        instance.stationsUseCase = injectedAnalytics;
    }
}
