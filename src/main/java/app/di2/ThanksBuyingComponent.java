/*
 * Assembles everything a ThanksBuyingPresenter needs and sets it on the presenter's members. The
 * Builder takes one AppDependencies instance, creates the five modules and passes them to
 * ThanksBuyingComponentImpl. Its initialize method wires the providers from the dependencies and
 * modules in a fixed order. Each inject call then takes one value from each provider, or straight
 * from the dependencies, and hands it to the matching ThanksBuyingPresenterInjector method. The
 * nested providers call their AppDependencies method only inside get(), so a dependency that
 * returns null is caught when a value is requested, not when the component is built.
 */
package app.di2;

import android.content.Context;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.FavoritesInteractor;
import app.checkout.PaymentInteractor;
import app.checkout.SettingsInteractor;
import app.checkout.TicketLoader;
import app.checkout.TicketActivationInteractor;
import app.di3.ContextRepositoryFactory;
import app.di3.CourseProvider;
import app.di3.ExamProvider;
import app.di3.FavoritesModule;
import app.di3.ListPresenterProvider;
import app.di3.ModelProvider;
import app.di3.MyTicketsModule;
import app.di3.PaymentModule;
import app.di3.PresenterProvider;
import app.di3.PreferencesModule;
import app.di3.ScheduleProvider;
import app.di3.ScheduleServiceProvider;
import app.di3.TicketActivateModule;
import app.di3.UseCaseFactory2;
import app.error.TimetableApi;
import app.calretec.CalreTec;
import app.repository.AppSettingsRepository;
import app.repository.CreatedOrdersStore;
import app.repository.FavoritesRepository;
import app.repository.OrderRepository;
import app.repository.PaymentRepository;
import app.repository.StationDictionaryRepository;
import app.repository.TicketRepository;
import app.share.NfcStatusChecker;
import app.storage.PreferencesStore;

import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.thanksbuying.ThanksBuyingPresenter;

import schedule.ThanksBuyingPresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Фабрика компонента thanks buying фичи.
 */
public final class ThanksBuyingComponent {
    /**
     * Билдер компонента.
     */
    public static final class Builder {
        private PaymentModule paymentModule;
        private MyTicketsModule myTicketsModule;
        private TicketActivateModule ticketActivateModule;
        private FavoritesModule favoritesModule;
        private PreferencesModule preferencesModule;
        /**
         * Assigned only through appDependencies, which rejects null with a NullPointerException.
         * Until it is set, build() stops with an IllegalStateException.
         */
        private AppDependencies dependencies;

        /**
         * Builds the component. No setter in this builder assigns a module, so each build() call
         * creates all five modules anew. The dependencies have no default and must be given
         * through appDependencies first.
         */
        public ThanksBuyingInjector build() {
            if (this.paymentModule == null) {
                this.paymentModule = new PaymentModule();
            }
            if (this.myTicketsModule == null) {
                this.myTicketsModule = new MyTicketsModule();
            }
            if (this.ticketActivateModule == null) {
                this.ticketActivateModule = new TicketActivateModule();
            }
            if (this.favoritesModule == null) {
                this.favoritesModule = new FavoritesModule();
            }
            if (this.preferencesModule == null) {
                this.preferencesModule = new PreferencesModule();
            }
            // Runs after the modules are assigned, so a failed build still leaves the five new
            // modules on this builder. A second build() after appDependencies reuses those
            // modules.
            Preconditions.checkBuilderRequirement(this.dependencies, AppDependencies.class);
            return new ThanksBuyingComponentImpl(this.paymentModule, this.myTicketsModule, this.ticketActivateModule, this.favoritesModule, this.preferencesModule, this.dependencies);
        }

        /**
         * Returns this builder so the call can be chained before build(). Calling it again
         * replaces the earlier dependencies.
         */
        public Builder appDependencies(AppDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Private, so builder() is the only way to obtain an instance.
         */
        private Builder() {
        }
    }

    /**
     * Holds one provider per node of the graph. Providers wrapped with DoubleCheck cache their
     * first value for the life of this component. The plain nested providers call AppDependencies
     * again on every get().
     */
    private static final class ThanksBuyingComponentImpl implements ThanksBuyingInjector {
        private final ThanksBuyingComponentImpl self = this;
        private Provider<DatabaseRepository> databaseRepositoryProvider;
        private Provider<NfcStatusChecker> nfcStatusCheckerProvider;
        private Provider<FavoritesInteractor> favoritesInteractorProvider;
        private Provider<OrderRepository> orderRepositoryProvider;
        private Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider;
        private Provider<TicketRepository> ticketRepositoryProvider;
        private Provider<CreatedOrdersStore> createdOrdersStoreProvider;
        private Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider;
        private Provider<TicketLoader> ticketLoaderProvider;
        private Provider<Context> contextProvider;
        private Provider<TicketActivationInteractor> ticketActivationInteractorProvider;
        private Provider<PaymentRepository> paymentRepositoryProvider;
        private Provider<PaymentInteractor> paymentUseCaseProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private Provider<PreferencesStore> preferencesStoreProvider;
        private Provider<TimetableApi> timetableApiProvider;
        private Provider<FavoritesRepository> favoritesRepositoryProvider;
        private Provider<CalreTec> calreTecProvider;
        /**
         * Read directly by injectThanksBuyingPresenter and createPresenterHelper for values that
         * have no provider field here, such as router(), permissionsHelper() and
         * cashbackManager().
         */
        private final AppDependencies dependencies;

        /**
         * The field is stored before initialize runs. initialize reads only its parameter; the
         * inject path reads the field.
         */
        private ThanksBuyingComponentImpl(PaymentModule paymentModule, MyTicketsModule myTicketsModule, TicketActivateModule ticketActivateModule, FavoritesModule favoritesModule, PreferencesModule preferencesModule, AppDependencies dependencies) {
            this.dependencies = dependencies;
            initialize(paymentModule, myTicketsModule, ticketActivateModule, favoritesModule, preferencesModule, dependencies);
        }

        /**
         * Order matters: each create() call receives the current value of the provider fields it
         * depends on, so a field read before its assignment would be passed as null. For example,
         * favoritesRepositoryProvider needs the timetable API, database, preferences and device info
         * providers assigned above it. favoritesInteractorProvider then needs favoritesRepositoryProvider
         * and calreTecProvider.
         */
        private void initialize(PaymentModule paymentModule, MyTicketsModule myTicketsModule, TicketActivateModule ticketActivateModule, FavoritesModule favoritesModule, PreferencesModule preferencesModule, AppDependencies dependencies) {
            // Each plain provider keeps only the dependencies reference. The dependency method and
            // its null check run anew on each get(), so nothing is fetched here.
            this.timetableApiProvider = new TimetableApiProvider(dependencies);
            this.databaseRepositoryProvider = new DatabaseRepositoryProvider(dependencies);
            this.preferencesStoreProvider = new PreferencesStoreProvider(dependencies);
            this.deviceInfoProvider = new DeviceInfoProvider(dependencies);
            // DoubleCheck turns the repository into a single instance for this component. It is
            // built on the first get() from whatever the four providers above return at that
            // moment, and every later get() returns that same object.
            this.favoritesRepositoryProvider = DoubleCheck.provider(ScheduleServiceProvider.create(favoritesModule, this.timetableApiProvider, this.databaseRepositoryProvider, this.preferencesStoreProvider, this.deviceInfoProvider));
            this.calreTecProvider = new CalreTecProvider(dependencies);
            // Its get() in injectThanksBuyingPresenter is the only read in this class. The
            // favorites chain therefore stays unbuilt until a presenter is first injected, and a
            // null calreTec() fails there rather than here.
            this.favoritesInteractorProvider = DoubleCheck.provider(PresenterProvider.create(favoritesModule, this.favoritesRepositoryProvider, this.calreTecProvider));
            // myTicketsModule serves both this repository and ticketLoaderProvider below. ticketActivateModule
            // likewise serves both ticketRepositoryProvider and ticketActivationInteractorProvider.
            this.orderRepositoryProvider = DoubleCheck.provider(ExamProvider.create(myTicketsModule, this.timetableApiProvider, this.preferencesStoreProvider, this.databaseRepositoryProvider));
            // Station dictionary, created orders store and analytics reporter are plain providers
            // with no caching in this class. Each get() asks AppDependencies again.
            this.stationDictionaryRepositoryProvider = new StationDictionaryRepositoryProvider(dependencies);
            // Cached for the component. Both ticketLoaderProvider and
            // ticketActivationInteractorProvider receive this same provider, so any
            // TicketRepository they obtain from it is one shared instance.
            this.ticketRepositoryProvider = DoubleCheck.provider(CourseProvider.create(ticketActivateModule, this.timetableApiProvider, this.preferencesStoreProvider));
            this.createdOrdersStoreProvider = new CreatedOrdersStoreProvider(dependencies);
            this.ticketAnalyticsReporterProvider = new TicketAnalyticsReporterProvider(dependencies);
            // Takes six inputs, including the cached order and ticket repository providers. This
            // line must stay below both of their assignments and below the three plain providers.
            this.ticketLoaderProvider = DoubleCheck.provider(UseCaseFactory2.create(myTicketsModule, this.orderRepositoryProvider, this.stationDictionaryRepositoryProvider, this.ticketRepositoryProvider, this.createdOrdersStoreProvider, this.ticketAnalyticsReporterProvider));
            // Also takes ticketRepositoryProvider, so it cannot be moved above that assignment.
            this.ticketActivationInteractorProvider = DoubleCheck.provider(ListPresenterProvider.create(ticketActivateModule, this.ticketRepositoryProvider));
            // Besides its module, the payment repository needs only the timetable API.
            this.paymentRepositoryProvider = DoubleCheck.provider(ModelProvider.create(paymentModule, this.timetableApiProvider));
            // Shares createdOrdersStoreProvider with ticketLoaderProvider. paymentRepositoryProvider
            // must be assigned on the line above.
            this.paymentUseCaseProvider = DoubleCheck.provider(ScheduleProvider.create(paymentModule, this.paymentRepositoryProvider, this.createdOrdersStoreProvider));
            // Calls the same dependencies.context() method that createPresenterHelper passes to
            // SettingsInteractor.
            this.contextProvider = new ContextProvider(dependencies);
            this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(dependencies);
            // contextProvider and appSettingsRepositoryProvider are assigned just above.
            // preferencesModule is used only here.
            this.nfcStatusCheckerProvider = DoubleCheck.provider(ContextRepositoryFactory.create(preferencesModule, this.contextProvider, this.appSettingsRepositoryProvider));
        }

        /**
         * Sets twelve members in place. Values behind a DoubleCheck provider are the same objects
         * on every inject call to this component. Router, analytics, route use case, permissions
         * helper, benefits use case and cashback come straight from dependencies. Each of these
         * throws a NullPointerException if its method returns null, and members set before the
         * failure stay set.
         */
        private ThanksBuyingPresenter injectThanksBuyingPresenter(ThanksBuyingPresenter instance) {
            ThanksBuyingPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.dependencies.router()));
            // Calls ticketAnalyticsReporter() directly rather than through
            // ticketAnalyticsReporterProvider. Both paths end at the same dependency method.
            ThanksBuyingPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.dependencies.ticketAnalyticsReporter()));
            // The first get() on each cached provider here builds its whole chain. For example,
            // this call builds the favorites repository and then the interactor.
            ThanksBuyingPresenterInjector.injectFavoritesUseCase(instance, this.favoritesInteractorProvider.get());
            ThanksBuyingPresenterInjector.injectTicketData(instance, this.ticketLoaderProvider.get());
            ThanksBuyingPresenterInjector.injectTicketsActivateUseCase(instance, this.ticketActivationInteractorProvider.get());
            ThanksBuyingPresenterInjector.injectRouteUseCase(instance, Preconditions.checkNotNullFromComponent(this.dependencies.routeUseCase()));
            ThanksBuyingPresenterInjector.injectPermissionsHelper(instance, Preconditions.checkNotNullFromComponent(this.dependencies.permissionsHelper()));
            ThanksBuyingPresenterInjector.injectBenefitUseCase(instance, Preconditions.checkNotNullFromComponent(this.dependencies.benefitsUseCase()));
            ThanksBuyingPresenterInjector.injectPaymentUseCase(instance, this.paymentUseCaseProvider.get());
            ThanksBuyingPresenterInjector.injectCashBackProvider(instance, Preconditions.checkNotNullFromComponent(this.dependencies.cashbackProvider()));
            // createPresenterHelper runs on every injection, so each presenter receives its own
            // SettingsInteractor rather than a shared one.
            ThanksBuyingPresenterInjector.injectSettingsUseCase(instance, createPresenterHelper());
            ThanksBuyingPresenterInjector.injectNfcHelper(instance, this.nfcStatusCheckerProvider.get());
            return instance;
        }

        /**
         * Builds a SettingsInteractor from three dependency methods with no caching. If any of
         * them returns null, the NullPointerException is thrown before the constructor runs.
         */
        private SettingsInteractor createPresenterHelper() {
            return new SettingsInteractor(Preconditions.checkNotNullFromComponent(this.dependencies.appSettingsRepository()), Preconditions.checkNotNullFromComponent(this.dependencies.cashbackManager()), Preconditions.checkNotNullFromComponent(this.dependencies.context()));
        }

        /**
         * The only ThanksBuyingInjector method. The presenter is changed in place, and the
         * instance the helper returns is ignored.
         */
        @Override
        public void inject(ThanksBuyingPresenter thanksBuyingPresenter) {
            injectThanksBuyingPresenter(thanksBuyingPresenter);
        }

        /**
         * Every nested provider below follows this pattern: keep the dependencies reference and,
         * on each get(), call one AppDependencies method and reject a null result with a
         * NullPointerException.
         */
        private static final class DatabaseRepositoryProvider implements Provider<DatabaseRepository> {
            private final AppDependencies dependencies;

            DatabaseRepositoryProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DatabaseRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.databaseRepository());
            }
        }

        /**
         * Backs calreTecProvider, the second input of favoritesInteractorProvider.
         */
        private static final class CalreTecProvider implements Provider<CalreTec> {
            private final AppDependencies dependencies;

            CalreTecProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CalreTec get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.calreTec());
            }
        }

        /**
         * Feeds four cached chains: the favorites, order, ticket and payment repositories.
         */
        private static final class TimetableApiProvider implements Provider<TimetableApi> {
            private final AppDependencies dependencies;

            TimetableApiProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public TimetableApi get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.timetableApi());
            }
        }

        /**
         * Used by the favorites, order and ticket repository chains.
         */
        private static final class PreferencesStoreProvider implements Provider<PreferencesStore> {
            private final AppDependencies dependencies;

            PreferencesStoreProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PreferencesStore get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.preferencesStore());
            }
        }

        /**
         * Used only by favoritesRepositoryProvider.
         */
        private static final class DeviceInfoProvider implements Provider<DeviceInfo> {
            private final AppDependencies dependencies;

            DeviceInfoProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeviceInfo get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.deviceInfo());
            }
        }

        /**
         * Used only by nfcStatusCheckerProvider. SettingsInteractor reads context() without going
         * through it.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final AppDependencies dependencies;

            ContextProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.context());
            }
        }

        /**
         * Feeds only ticketLoaderProvider. The presenter's analytics member bypasses it.
         */
        private static final class TicketAnalyticsReporterProvider implements Provider<TicketAnalyticsReporter> {
            private final AppDependencies dependencies;

            TicketAnalyticsReporterProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public TicketAnalyticsReporter get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.ticketAnalyticsReporter());
            }
        }

        /**
         * Shared by ticketLoaderProvider and paymentUseCaseProvider but not cached here, so every
         * get() calls createdOrdersStore() again.
         */
        private static final class CreatedOrdersStoreProvider implements Provider<CreatedOrdersStore> {
            private final AppDependencies dependencies;

            CreatedOrdersStoreProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CreatedOrdersStore get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.createdOrdersStore());
            }
        }

        /**
         * Used only by ticketLoaderProvider.
         */
        private static final class StationDictionaryRepositoryProvider implements Provider<StationDictionaryRepository> {
            private final AppDependencies dependencies;

            StationDictionaryRepositoryProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StationDictionaryRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.stationDictionaryRepository());
            }
        }

        /**
         * Used only by nfcStatusCheckerProvider. createPresenterHelper calls
         * appSettingsRepository() itself.
         */
        private static final class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
            private final AppDependencies dependencies;

            AppSettingsRepositoryProvider(AppDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppSettingsRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.appSettingsRepository());
            }
        }
    }

    /**
     * Entry point: call appDependencies(...) and then build() on the returned builder.
     */
    public static Builder builder() {
        return new Builder();
    }
}
