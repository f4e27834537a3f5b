package express;

import io.welleria.android.timetable.presentation.express.cartypes.ExpressCarTypesPresenter;
import si.a_2;

public final class ExpressCarTypesPresenterInjector {

    /**
     * Stores the provider itself, not a presenter instance, in the fragment field.
     */
    public static void injectPresenter(ExpressCarTypesFragment instance, a_2<ExpressCarTypesPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

}
