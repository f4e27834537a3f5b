/*
 * Copies collaborators into FavoritesPresenter fields, one static method per field, so they can be
 * filled in after the presenter is constructed.
 */
package favorites;

import app.checkout.FavoritesInteractor;

import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.favorites.FavoritesPresenter;

import app.analytics.TicketAnalyticsReporter;

public final class FavoritesPresenterInjector {
    public static void injectInteractor(FavoritesPresenter presenter, FavoritesInteractor interactor) {
        presenter.favoritesUseCase = interactor;
    }

    public static void injectNavigator(FavoritesPresenter presenter, DrawerScreenController router) {
        presenter.router = router;
    }

    /**
     * The TicketAnalyticsReporter given here is stored in the presenter's analytics field, not in
     * router.
     */
    public static void injectRouter(FavoritesPresenter presenter, TicketAnalyticsReporter router) {
        presenter.analytics = router;
    }
}
