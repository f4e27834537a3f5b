/*
 * Builds TalvoVoListPresenter instances for Dagger from three providers: an interactor, a drawer
 * screen controller and an analytics reporter. create only wraps the providers. get resolves all
 * three and passes them through newInstance, which calls the presenter constructor directly.
 */
package app.cylario;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.TalvoVoInteractor;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.express.returntickets.list.TalvoVoListPresenter;

import javax.inject.Provider;

/**
 * Every get() builds a new TalvoVoListPresenter; no instance is cached or shared.
 */
public final class TalvoVoListPresenter_Factory implements dagger.internal.Factory<TalvoVoListPresenter> {
    private final Provider<TalvoVoInteractor> firstProvider;

    private final Provider<DrawerScreenController> secondProvider;

    private final Provider<TicketAnalyticsReporter> thirdProvider;

    public TalvoVoListPresenter_Factory(Provider<TalvoVoInteractor> interactorProvider, Provider<DrawerScreenController> routerProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
        firstProvider = interactorProvider;
        secondProvider = routerProvider;
        thirdProvider = analyticsProvider;
    }

    /**
     * Does not call any provider, so dependencies are resolved only when get runs.
     */
    public static TalvoVoListPresenter_Factory create(Provider<TalvoVoInteractor> interactorProvider, Provider<DrawerScreenController> routerProvider, Provider<TicketAnalyticsReporter> analyticsProvider) {
        return new TalvoVoListPresenter_Factory(interactorProvider, routerProvider, analyticsProvider);
    }

    public static TalvoVoListPresenter newInstance(TalvoVoInteractor interactor, DrawerScreenController router, TicketAnalyticsReporter analytics) {
        return new TalvoVoListPresenter(interactor, router, analytics);
    }

    @Override
    public TalvoVoListPresenter get() {
        // Providers are queried in constructor-argument order on each call, so providers that
        // create new objects give each presenter fresh dependencies.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
