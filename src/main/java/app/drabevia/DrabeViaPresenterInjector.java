package app.drabevia;

import io.welleria.android.timetable.presentation.express.payment.DrabeViaPresenter;

import si.a_2;

public final class DrabeViaPresenterInjector {
    /**
     * Stores the provider itself, and no presenter is obtained here.
     */
    public static void injectPresenterProvider(DrabeViaFragment instance, a_2<DrabeViaPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
