/*
 * Sets PersonalDataPresenter's context, router and personal data interactor by writing its fields
 * directly, with one static method per field.
 */
package yg;

import android.content.Context;

import app.checkout.PersonalDataInteractor;
import app.drawer.DrawerScreenController;
import io.welleria.android.timetable.presentation.personaldata.PersonalDataPresenter;

/**
 * Members injector for PersonalDataPresenter's fields, called by PersonalDataComponent.
 */
public final class PersonalDataPresenterInjector {

    /**
     * These writes happen after construction, so the presenter can't rely on these fields in its
     * constructor.
     */
    public static void injectContext(PersonalDataPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectRouter(PersonalDataPresenter instance, DrawerScreenController router) {
        instance.router = router;
    }

    public static void injectPersonalDataUseCase(PersonalDataPresenter instance, PersonalDataInteractor personalDataUseCase) {
        instance.personalDataUseCase = personalDataUseCase;
    }
}
