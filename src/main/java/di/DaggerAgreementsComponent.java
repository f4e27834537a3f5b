/*
 * Builds an AgreementsComponent that injects an AgreementsPresenter with a router, a stations use
 * case and a UserAuthorizer. The router and stations use case are read from AppDependencies on
 * each inject. The UserAuthorizer is built inside the component: initialize wraps six
 * AppDependencies accessors in small Provider adapters, feeds them to the favorites factory and
 * then to the authorizer factory, and caches both results with DoubleCheck. As a result, one
 * component hands the same UserAuthorizer to every presenter it injects.
 */
package di;

import app.di2.AppDependencies;
import app.di2.AgreementsComponent;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.agreements.AgreementsPresenter;

import javax.inject.Provider;

import app.agreement.AgreementsPresenterInjector;
import app.error.TimetableApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di3.AgreementModule;
import app.repository.FavoritesRepository;
import app.di3.TimetableServiceFactory;
import app.di3.FavoritesModule;
import app.di3.ScheduleServiceProvider;
import app.storage.PreferencesStore;
import app.repository.AppSettingsRepository;
import app.repository.PersonalDataStore;
import app.repository.RegistrationRepository;
import app.checkout.UserAuthorizer;

public final class DaggerAgreementsComponent {
    /**
     * The Builder's constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FavoritesModule favoritesModule;
        private AgreementModule agreementModule;
        private AppDependencies appDependencies;

        /**
         * FavoritesModule and AgreementModule have no setters, so these null checks always create
         * fresh instances. appDependencies is the only required input, and its check runs after
         * the module defaults are assigned.
         */
        public AgreementsComponent build() {
            if (favoritesModule == null) {
                favoritesModule = new FavoritesModule();
            }
            if (agreementModule == null) {
                agreementModule = new AgreementModule();
            }
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new AgreementsComponentImpl(favoritesModule, agreementModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            // Rejects null immediately and returns the builder for chaining, as in
            // builder().appDependencies(deps).build().
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        private Builder() {}
    }

    /**
     * The constructor calls initialize, which assigns every provider field. inject reads
     * userAuthorizerProvider, so it is always set before any inject call can happen.
     */
    private static final class AgreementsComponentImpl implements AgreementsComponent {
        private Provider<TimetableApi> timetableApiProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private Provider<RegistrationRepository> registrationRepositoryProvider;
        private Provider<DatabaseRepository> databaseRepositoryProvider;
        private Provider<PreferencesStore> preferencesStoreProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        /**
         * Despite its name, this field holds the FavoritesRepository provider that the authorizer
         * factory consumes.
         */
        private Provider<FavoritesRepository> personalDataStoreProvider;
        private Provider<UserAuthorizer> userAuthorizerProvider;
        private final AgreementsComponentImpl agreementsComponentImpl = this;
        private final AppDependencies appDependencies;

        /**
         * The factories capture provider objects when they are created. So the six adapters come
         * first, the favorites repository next and the authorizer last; moving the favorites line
         * above the device info adapter would hand it a null provider.
         */
        private void initialize(FavoritesModule favoritesModule, AgreementModule agreementModule,
                AppDependencies appDependencies) {
            timetableApiProvider = new TimetableApiProvider(appDependencies);
            appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(
                    appDependencies);
            registrationRepositoryProvider = new RegistrationRepositoryProvider(appDependencies);
            databaseRepositoryProvider = new DatabaseRepositoryProvider(appDependencies);
            preferencesStoreProvider = new PreferencesStoreProvider(appDependencies);
            deviceInfoProvider = new DeviceInfoProvider(appDependencies);
            // DoubleCheck creates the repository on the first get() and returns that same object
            // afterwards. It is therefore shared by the authorizer within this component, but it
            // is separate from any repository another component builds.
            personalDataStoreProvider = DoubleCheck.provider(ScheduleServiceProvider.create(favoritesModule,
                    timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider, deviceInfoProvider));
            // Also cached: the first inject creates the authorizer, and later injects on this
            // component receive the same instance.
            userAuthorizerProvider = DoubleCheck.provider(TimetableServiceFactory.create(agreementModule,
                    registrationRepositoryProvider, appSettingsRepositoryProvider, personalDataStoreProvider,
                    deviceInfoProvider));
        }

        private AgreementsPresenter injectAgreementsPresenter(AgreementsPresenter presenter) {
            // checkNotNullFromComponent throws when AppDependencies returns null, so the presenter
            // never receives a null router or stations use case. A throw on the stations line
            // comes after the router and use case are already set.
            AgreementsPresenterInjector.injectRouter(presenter, Preconditions.checkNotNullFromComponent(appDependencies.router()));
            AgreementsPresenterInjector.injectAgreementsUseCase(presenter, userAuthorizerProvider.get());
            AgreementsPresenterInjector.injectStationsUseCase(presenter, Preconditions.checkNotNullFromComponent(appDependencies.stationsUseCase()));
            return presenter;
        }

        @Override
        public void inject(AgreementsPresenter presenter) {
            injectAgreementsPresenter(presenter);
        }

        /**
         * The field is assigned before initialize runs. initialize works from its parameter, so
         * both see the same AppDependencies.
         */
        private AgreementsComponentImpl(FavoritesModule favoritesModule, AgreementModule agreementModule,
                AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
            initialize(favoritesModule, agreementModule, appDependencies);
        }

        /**
         * Each adapter calls its accessor on every get() and caches nothing. Any caching comes
         * from the DoubleCheck wrappers around the factories that take these adapters.
         */
        private static final class TimetableApiProvider implements Provider<TimetableApi> {
            private final AppDependencies appDependencies;

            TimetableApiProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public TimetableApi get() {
                // A null from the accessor surfaces here, as an exception at the moment a factory
                // asks for the API, not when the component is built.
                return Preconditions.checkNotNullFromComponent(appDependencies.timetableApi());
            }
        }

        private static final class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
            private final AppDependencies appDependencies;

            AppSettingsRepositoryProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public AppSettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.appSettingsRepository());
            }
        }

        private static final class RegistrationRepositoryProvider implements Provider<RegistrationRepository> {
            private final AppDependencies appDependencies;

            RegistrationRepositoryProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public RegistrationRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.registrationRepository());
            }
        }

        private static final class DatabaseRepositoryProvider implements Provider<DatabaseRepository> {
            private final AppDependencies appDependencies;

            DatabaseRepositoryProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public DatabaseRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.databaseRepository());
            }
        }

        private static final class PreferencesStoreProvider implements Provider<PreferencesStore> {
            private final AppDependencies appDependencies;

            PreferencesStoreProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public PreferencesStore get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.preferencesStore());
            }
        }

        /**
         * Like the other five adapters, it holds only the AppDependencies reference that
         * initialize passed in.
         */
        private static final class DeviceInfoProvider implements Provider<DeviceInfo> {
            private final AppDependencies appDependencies;

            DeviceInfoProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public DeviceInfo get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.deviceInfo());
            }
        }
    }
}
