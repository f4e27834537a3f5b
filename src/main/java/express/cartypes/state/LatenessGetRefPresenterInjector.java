/*
 * Sets the fields of LatenessGetRefPresenter one at a time; each static method writes a single
 * dependency into the given instance.
 */
package express.cartypes.state;

import android.content.Context;
import app.checkout.LatenessInteractor;
import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;
import io.welleria.android.timetable.presentation.info.lateness.getnew.getref.LatenessGetRefPresenter;

public final class LatenessGetRefPresenterInjector {

    /**
     * Nothing here checks for null; the value passed in is assigned as given.
     */
    public static void injectContext(LatenessGetRefPresenter instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectRouter(LatenessGetRefPresenter instance, LatenessInteractor latenessUseCase) {
        instance.latenessUseCase = latenessUseCase;
    }

    public static void injectSettings(LatenessGetRefPresenter instance, ResourceProvider resourceManager) {
        instance.resourceManager = resourceManager;
    }

    /**
     * The DrawerScreenController is stored in the field named router.
     */
    public static void injectInteractor(LatenessGetRefPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

}
