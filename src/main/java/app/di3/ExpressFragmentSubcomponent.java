package app.di3;

import app.checkout.ExpressUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.SettingsUseCase;
import app.di2.AppComponent;
import app.error.ReservationApi;
import app.express.ExpressFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import express.ExpressCarTypesFragment;
import express.ExpressCarTypesPresenterFactory;
import express.ExpressCarTypesPresenterInjector;
import io.welleria.android.timetable.presentation.express.main.ExpressPresenter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The express flow's subcomponent, bound at the root for ExpressFragment: one booking
 * (ExpressModule's use case) and one express router (ExpressFragmentRouterModule) per
 * ExpressFragment, shared by the screens placed in its container, which ExpressFragment's own
 * dispatching injector serves.
 */
public final class ExpressFragmentSubcomponent implements ExpressInjectorModule {

    /** The factory the root's injector map holds for ExpressFragment. */
    public static final class Factory implements ExpressInjectorModule.Builder {
        private final AppComponent app;
        private final Provider<ReservationApi> reservationApiProvider;

        public Factory(AppComponent app, Provider<ReservationApi> reservationApiProvider) {
            this.app = app;
            this.reservationApiProvider = reservationApiProvider;
        }

        @Override
        public AndroidInjector<ExpressFragment> create(ExpressFragment instance) {
            return new ExpressFragmentSubcomponent(app, reservationApiProvider);
        }
    }

    private final AppComponent app;
    private final ExpressFragmentRouterModule routerModule = new ExpressFragmentRouterModule();
    private final Provider<ExpressUseCase> expressUseCaseProvider;

    private ExpressFragmentSubcomponent(AppComponent app, Provider<ReservationApi> reservationApiProvider) {
        this.app = app;
        ExpressModule module = new ExpressModule();
        this.expressUseCaseProvider = DoubleCheck.provider(() -> module.provideExpressUseCase(
                module.provideExpressRepository(reservationApiProvider.get())));
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
        map.put(ExpressCarTypesFragment.class, () -> (ReceiverInjectorBinding.Builder) fragment -> this::injectCarTypes);
        return map;
    }

    private SettingsInteractor settingsInteractor() {
        return new SettingsInteractor(app.settingsRepository(), app.cashbackManager(), app.context());
    }

    private void injectCarTypes(ExpressCarTypesFragment instance) {
        ExpressCarTypesPresenterInjector.injectPresenter(instance, ExpressCarTypesPresenterFactory.create(
                expressUseCaseProvider, app::benefitsUseCase, this::settingsInteractor,
                () -> new SettingsUseCase(app.settingsRepository()), routerModule::getRouter, app::router,
                app::analyticsReporter, app::resourceProvider));
    }

    @Override
    public void inject(ExpressFragment instance) {
        instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
        instance.presenterProvider = () -> new ExpressPresenter(expressUseCaseProvider.get(), app.router(),
                routerModule.getRouter(), routerModule.getNavigatorHolder());
    }
}
