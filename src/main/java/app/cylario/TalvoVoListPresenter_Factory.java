package app.cylario;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.TalvoVoInteractor;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.express.returntickets.list.TalvoVoListPresenter;

import si.a_2;

/**
 * Every get() builds a new TalvoVoListPresenter; no instance is cached or shared.
 */
public final class TalvoVoListPresenter_Factory implements id.d_2<TalvoVoListPresenter> {
    private final a_2<TalvoVoInteractor> firstProvider;

    private final a_2<DrawerScreenController> secondProvider;

    private final a_2<TicketAnalyticsReporter> thirdProvider;

    /**
     * Order matters: interactor, router, analytics map to the first to third fields and the
     * presenter constructor in that order.
     */
    public TalvoVoListPresenter_Factory(a_2<TalvoVoInteractor> interactorProvider, a_2<DrawerScreenController> routerProvider, a_2<TicketAnalyticsReporter> analyticsProvider) {
        firstProvider = interactorProvider;
        secondProvider = routerProvider;
        thirdProvider = analyticsProvider;
    }

    public static TalvoVoListPresenter_Factory create(a_2<TalvoVoInteractor> interactorProvider, a_2<DrawerScreenController> routerProvider, a_2<TicketAnalyticsReporter> analyticsProvider) {
        return new TalvoVoListPresenter_Factory(interactorProvider, routerProvider, analyticsProvider);
    }

    public static TalvoVoListPresenter newInstance(TalvoVoInteractor interactor, DrawerScreenController router, TicketAnalyticsReporter analytics) {
        return new TalvoVoListPresenter(interactor, router, analytics);
    }

    @Override
    public TalvoVoListPresenter get() {
        // Calls get() on all three providers, in field order, on every call.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
