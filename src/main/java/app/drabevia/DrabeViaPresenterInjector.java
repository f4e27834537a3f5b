/*
 * Stores a DrabeViaPresenter provider in a DrabeViaFragment's field without calling it, replacing
 * any provider set before.
 */
package app.drabevia;

import io.welleria.android.timetable.presentation.express.payment.DrabeViaPresenter;

import javax.inject.Provider;

public final class DrabeViaPresenterInjector {
    public static void injectPresenterProvider(DrabeViaFragment instance, Provider<DrabeViaPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
