/*
 * Hands an ExpressCarTypesFragment the provider it uses to obtain its presenter.
 */
package express;

import io.welleria.android.timetable.presentation.express.cartypes.ExpressCarTypesPresenter;
import javax.inject.Provider;

public final class ExpressCarTypesPresenterInjector {

    public static void injectPresenter(ExpressCarTypesFragment instance, Provider<ExpressCarTypesPresenter> presenterProvider) {
        // The provider itself is stored, not a presenter built from it.
        instance.presenterProvider = presenterProvider;
    }

}
