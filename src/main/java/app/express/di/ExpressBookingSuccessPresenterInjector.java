package app.express.di;

import io.welleria.android.timetable.presentation.express.bookingsuccess.ExpressBookingSuccessPresenter;

import javax.inject.Provider;

/**
 * Навешивание зависимостей на {@link ExpressBookingSuccessFragment}.
 */
public final class ExpressBookingSuccessPresenterInjector {

    /**
     * Внедрение зависимостей.
     *
     * @param f       фрагмент
     * @param factory фабрика для создания {@link ExpressBookingSuccessPresenter}
     */
    public static void injectMembers(ExpressBookingSuccessFragment f,
                                     Provider<ExpressBookingSuccessPresenter> factory) {
        // The fragment keeps the provider itself, so a presenter is obtained only when the
        // fragment calls get() on it.
        f.presenterProvider = factory;
    }

}
