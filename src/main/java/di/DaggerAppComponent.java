package di;

import android.content.Context;
import android.content.res.Resources;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.welleria.android.timetable.App;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.repository.PushRepository;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.analytics.TicketAnalyticsReporter;
import app.analytics.performers.FirebaseAnalyticPerformer;
import app.analytics.performers.GoogleAnalyticPerformer;
import app.analytics.performers.LocalAnalyticPerformer;
import app.analytics.performers.YandexAnalyticPerformer;
import app.calretec.CalreTec;
import app.cashback.CashbackManager;
import app.cashback.di.CashbackDependenciesFactory;
import app.checkout.AnnouncementUseCase;
import app.checkout.BenefitsUseCase;
import app.checkout.AppSettingsInteractor;
import app.checkout.LegacyMigration;
import app.checkout.NewsUseCase;
import app.checkout.PushManager;
import app.checkout.StationsInteractor;
import app.di2.AppComponent;
import app.di3.AdapterFactory;
import app.di3.ApiServiceProvider;
import app.di3.BenefitModule;
import app.di3.ConverterFactory;
import app.di3.UseCaseFactory;
import app.di3.AgreementModule;
import app.di3.AndroidContextHolder;
import app.di3.AnnouncementModule;
import app.di3.ApiKeyFactory;
import app.di3.AppModule;
import app.di3.CashbackManagerFactory;
import app.di3.CashbackPushConfigFactory;
import app.di3.ClassFactory;
import app.di3.ClientFactory;
import app.di3.ClockFactory;
import app.di3.ConfigFactory2;
import app.di3.ConfigProvider;
import app.di3.ContextFactory;
import app.di3.ControllerFactory;
import app.di3.DataModule;
import app.di3.DataSourceFactory;
import app.di3.DatabaseRepositoryFactory;
import app.di3.DatabaseRepositoryProvider;
import app.di3.DeviceInfoProvider;
import app.di3.DeviceProviderFactory;
import app.di3.FragmentRouterModule;
import app.di3.GroupProvider;
import app.di3.HostFactory;
import app.di3.ListFactory;
import app.di3.LocationClientFactory;
import app.di3.LookupFactory;
import app.di3.ManagerFactory;
import app.di3.NavigationFactory2;
import app.di3.NavigatorProvider;
import app.di3.NetworkModule;
import app.di3.NotificationPresenterProvider;
import app.di3.PersonalDataModule;
import app.di3.PreferencesFactory;
import app.di3.PreferencesProvider;
import app.di3.PresenterFactory;
import app.di3.PresenterFactory2;
import app.di3.PushModule;
import app.di3.PushRepositoryFactory;
import app.di3.ReminderPresenterProvider;
import app.di3.RepositoryBindingFactory;
import app.di3.RepositoryFactory2;
import app.di3.ResourceFactory;
import app.di3.ResourcesFactory;
import app.di3.RouteFactory;
import app.di3.ScheduleFactory;
import app.di3.ScheduleRepositoryFactory;
import app.di3.SecurityModule;
import app.di3.ServiceStoreFactory;
import app.di3.SettingsFactory;
import app.di3.SettingsModule2;
import app.di3.StationsModule2;
import app.di3.StorageFactory;
import app.di3.StorageFactory2;
import app.di3.SyncInteractorProvider;
import app.di3.TicketModule;
import app.di3.TimetableFactory2;
import app.di3.TokenFactory;
import app.drawer.DrawerScreenController;
import app.error.TimetableApi;
import app.network.interceptors.ApiKeyInterceptor;
import app.network.interceptors.DeviceInfoInterceptor;
import app.network.interceptors.LoggingInterceptor;
import app.repository.AnnouncementRepository;
import app.repository.AppSettingsRepository;
import app.repository.CreatedOrdersStore;
import app.repository.NewsRepository;
import app.repository.PersonalDataStore;
import app.repository.RegistrationRepository;
import app.repository.StationDictionaryRepository;
import app.share.CryptoHelper;
import app.share.Repository;
import app.share.ResourceProvider;
import app.storage.FileLoggingHandler;
import app.storage.KeyPairManager;
import app.storage.PreferencesStore;
import app.storage.ProtectedRepository;
import app.storage.StringStore;
import application.AppInjector;
import cashback3.CashbackPushConfig;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Root component. The Builder takes the AndroidContextHolder, AppModule, NetworkModule and
 * DataModule, and all four are required. The other modules have no setter, so build() always
 * creates them with their default constructors.
 */
public final class DaggerAppComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AndroidContextHolder androidContextHolder;
        private AppModule appModule;
        private NetworkModule networkModule;
        private DataModule dataModule;
        private SecurityModule securityModule;
        private StationsModule2 stationsModule2;
        private PersonalDataModule personalDataModule;
        private AnnouncementModule announcementModule;
        private SettingsModule2 settingsModule2;
        private TicketModule ticketModule;
        private PushModule pushModule;
        private FragmentRouterModule fragmentRouterModule;
        private CashbackDependenciesFactory cashbackDependenciesFactory;
        private AgreementModule agreementModule;

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * A missing required module stops the build at its check. The optional modules are filled
         * in between the checks and never fail.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(androidContextHolder, AndroidContextHolder.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            if (securityModule == null) {
                securityModule = new SecurityModule();
            }
            Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
            if (stationsModule2 == null) {
                stationsModule2 = new StationsModule2();
            }
            if (personalDataModule == null) {
                personalDataModule = new PersonalDataModule();
            }
            if (announcementModule == null) {
                announcementModule = new AnnouncementModule();
            }
            if (settingsModule2 == null) {
                settingsModule2 = new SettingsModule2();
            }
            if (ticketModule == null) {
                ticketModule = new TicketModule();
            }
            if (pushModule == null) {
                pushModule = new PushModule();
            }
            if (fragmentRouterModule == null) {
                fragmentRouterModule = new FragmentRouterModule();
            }
            if (cashbackDependenciesFactory == null) {
                cashbackDependenciesFactory = new CashbackDependenciesFactory();
            }
            if (agreementModule == null) {
                agreementModule = new AgreementModule();
            }
            return new AppComponentImpl(this);
        }

        public Builder androidContext(AndroidContextHolder androidContextHolder) {
            this.androidContextHolder = Preconditions.checkNotNull(androidContextHolder);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        private Builder() {}
    }

    private static final class AppComponentImpl implements AppComponent {
        /**
         * These fields stay null until initialize runs from the constructor.
         */
        private Provider<Context> contextProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<PreferencesStore> preferencesStoreProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
        private Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;
        private Provider<DeviceInfoInterceptor> deviceInfoInterceptorProvider;
        private Provider<LoggingInterceptor> loggingInterceptorProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<TimetableApi> timetableApiProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private Provider<CreatedOrdersStore> createdOrdersStoreProvider;
        private Provider<GoogleAnalyticPerformer> googleAnalyticPerformerProvider;
        private Provider<YandexAnalyticPerformer> yandexAnalyticPerformerProvider;
        private Provider<FirebaseAnalyticPerformer> firebaseAnalyticPerformerProvider;
        private Provider<LocalAnalyticPerformer> localAnalyticPerformerProvider;
        private Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider;
        private Provider<CryptoHelper> cryptoHelperProvider;
        private Provider<KeyPairManager> keyPairManagerProvider;
        private Provider<String> deviceKeyProvider;
        private Provider<ProtectedRepository> protectedRepositoryProvider;
        private Provider<StringStore> stringStoreProvider;
        private Provider<PersonalDataStore> personalDataStoreProvider;
        private Provider<String> rsaPublicKeyProvider;
        private Provider<String> rsaPublicExponentProvider;
        private Provider<FileLoggingHandler> fileLoggingHandlerProvider;
        private Provider<DatabaseRepository> databaseRepositoryProvider;
        private Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider;
        private Provider<StationsInteractor> stationsInteractorProvider;
        private Provider<LegacyMigration> legacyMigrationProvider;
        private Provider<AnnouncementRepository> announcementRepositoryProvider;
        private Provider<AnnouncementUseCase> announcementUseCaseProvider;
        private Provider<AppSettingsInteractor> appSettingsInteractorProvider;
        private Provider<NewsRepository> newsRepositoryProvider;
        private Provider<NewsUseCase> newsUseCaseProvider;
        private Provider<PushRepository> pushRepositoryProvider;
        private Provider<PushManager> pushManagerProvider;
        private Provider<DrawerScreenController> routerProvider;
        private Provider<NavigatorHolder> navigatorHolderProvider;
        private Provider<Repository> permissionsHelperProvider;
        private Provider<CashbackPushConfig> cashbackPushConfigProvider;
        private Provider<CashbackManager> cashbackManagerProvider;
        private Provider<CalreTec> calreTecProvider;
        private Provider<RegistrationRepository> registrationRepositoryProvider;
        private Provider<BenefitsUseCase> benefitsUseCaseProvider;
        /**
         * Kept for resourceProvider(), which calls the module on every request.
         */
        private DataModule dataModule;

        /**
         * Only ExpressFragment's injector (the express flow's subcomponent) is bound at the root
         * yet; the dispatching injector refuses every other class. The FirebaseMessagingService binding
         * joins here once its service compiles.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(app.express.ExpressFragment.class,
                    () -> new app.di3.ExpressFragmentSubcomponent.Factory(this, DoubleCheck.provider(ApiServiceProvider.create(dataModule, okHttpClientProvider))));
        }

        /**
         * A new dispatching injector is built on every call, and injectApp asks for one on each
         * inject.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
        }

        /**
         * Each factory receives the provider fields' values as they stand when it is created, so a
         * provider must be assigned before any line that passes it on. The main chain runs
         * context, then preferences store, then device info, then the interceptors, then the
         * HTTP client, then the API, then the repositories built on it. Moving a line above one of
         * its inputs would hand that factory a null provider.
         */
        private void initialize(Builder builder) {
            contextProvider = DoubleCheck.provider(ContextFactory.create(builder.androidContextHolder));
            resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(builder.androidContextHolder));
            preferencesStoreProvider = DoubleCheck.provider(StorageFactory2.create(builder.dataModule, contextProvider));
            deviceInfoProvider = DoubleCheck.provider(
                    DeviceInfoProvider.create(builder.dataModule, contextProvider, preferencesStoreProvider));
            httpLoggingInterceptorProvider = DoubleCheck.provider(ClockFactory.create(builder.networkModule));
            apiKeyInterceptorProvider = DoubleCheck.provider(ResourceFactory.create(builder.networkModule));
            deviceInfoInterceptorProvider = DoubleCheck.provider(
                    DeviceProviderFactory.create(builder.networkModule, deviceInfoProvider));
            loggingInterceptorProvider = DoubleCheck.provider(ConfigFactory2.create(builder.networkModule));
            // All four interceptor providers must be assigned above this line.
            okHttpClientProvider = DoubleCheck.provider(ControllerFactory.create(builder.networkModule,
                    httpLoggingInterceptorProvider, apiKeyInterceptorProvider, deviceInfoInterceptorProvider,
                    loggingInterceptorProvider));
            timetableApiProvider = DoubleCheck.provider(AdapterFactory.create(builder.dataModule, okHttpClientProvider));
            appSettingsRepositoryProvider = DoubleCheck.provider(
                    RepositoryFactory2.create(builder.dataModule, timetableApiProvider, preferencesStoreProvider));
            createdOrdersStoreProvider = DoubleCheck.provider(
                    ScheduleRepositoryFactory.create(builder.appModule, preferencesStoreProvider, timetableApiProvider));
            // Analytics: the four performers, then the reporter that sends each event to all of them.
            googleAnalyticPerformerProvider = DoubleCheck.provider(StorageFactory.create(builder.appModule, contextProvider));
            yandexAnalyticPerformerProvider = DoubleCheck.provider(SettingsFactory.create(builder.appModule));
            firebaseAnalyticPerformerProvider = DoubleCheck.provider(
                    LocationClientFactory.create(builder.appModule, contextProvider));
            localAnalyticPerformerProvider = DoubleCheck.provider(RouteFactory.create(builder.appModule));
            ticketAnalyticsReporterProvider = DoubleCheck.provider(PresenterFactory2.create(builder.dataModule,
                    googleAnalyticPerformerProvider, yandexAnalyticPerformerProvider, firebaseAnalyticPerformerProvider,
                    localAnalyticPerformerProvider, deviceInfoProvider));
            // Security chain: the device key depends on device info; the protected repository on
            // the key, the preferences store and the encryptor; the personal data store on it.
            cryptoHelperProvider = DoubleCheck.provider(PreferencesFactory.create(builder.securityModule));
            keyPairManagerProvider = DoubleCheck.provider(
                    ServiceStoreFactory.create(builder.securityModule, contextProvider));
            deviceKeyProvider = DoubleCheck.provider(TokenFactory.create(builder.securityModule, deviceInfoProvider));
            protectedRepositoryProvider = DoubleCheck.provider(ClientFactory.create(builder.securityModule,
                    deviceKeyProvider, preferencesStoreProvider, cryptoHelperProvider));
            stringStoreProvider = DoubleCheck.provider(
                    TimetableFactory2.create(builder.securityModule, protectedRepositoryProvider));
            personalDataStoreProvider = DoubleCheck.provider(GroupProvider.create(builder.dataModule, stringStoreProvider));
            rsaPublicKeyProvider = HostFactory.create(builder.securityModule);
            rsaPublicExponentProvider = ApiKeyFactory.create(builder.securityModule);
            fileLoggingHandlerProvider = DoubleCheck.provider(ConfigProvider.create(builder.dataModule, contextProvider,
                    preferencesStoreProvider, cryptoHelperProvider, keyPairManagerProvider, rsaPublicKeyProvider,
                    rsaPublicExponentProvider, personalDataStoreProvider, appSettingsRepositoryProvider,
                    deviceInfoProvider));
            databaseRepositoryProvider = DoubleCheck.provider(
                    DatabaseRepositoryProvider.create(builder.dataModule, contextProvider));
            stationDictionaryRepositoryProvider = DoubleCheck.provider(SyncInteractorProvider.create(
                    builder.stationsModule2, timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider));
            stationsInteractorProvider = DoubleCheck.provider(NotificationPresenterProvider.create(
                    builder.stationsModule2, stationDictionaryRepositoryProvider, appSettingsRepositoryProvider,
                    contextProvider));
            // Comes after the stations interactor and the personal data store it needs.
            legacyMigrationProvider = DoubleCheck.provider(PresenterFactory.create(builder.personalDataModule,
                    contextProvider, appSettingsRepositoryProvider, personalDataStoreProvider, stationsInteractorProvider));
            announcementRepositoryProvider = DoubleCheck.provider(LookupFactory.create(builder.announcementModule,
                    timetableApiProvider, databaseRepositoryProvider));
            announcementUseCaseProvider = DoubleCheck.provider(
                    ListFactory.create(builder.announcementModule, announcementRepositoryProvider));
            appSettingsInteractorProvider = DoubleCheck.provider(ReminderPresenterProvider.create(builder.settingsModule2,
                    appSettingsRepositoryProvider, createdOrdersStoreProvider));
            newsRepositoryProvider = DoubleCheck.provider(DatabaseRepositoryFactory.create(builder.ticketModule,
                    timetableApiProvider, databaseRepositoryProvider));
            newsUseCaseProvider = DoubleCheck.provider(ClassFactory.create(builder.ticketModule, newsRepositoryProvider));
            pushRepositoryProvider = DoubleCheck.provider(
                    PushRepositoryFactory.create(builder.pushModule, timetableApiProvider, deviceInfoProvider));
            pushManagerProvider = DoubleCheck.provider(
                    RepositoryBindingFactory.create(builder.pushModule, preferencesStoreProvider, pushRepositoryProvider));
            // The router and its holder come from one Cicerone in the module, so both are kept.
            routerProvider = DoubleCheck.provider(ScheduleFactory.create(builder.fragmentRouterModule));
            navigatorHolderProvider = DoubleCheck.provider(ManagerFactory.create(builder.fragmentRouterModule));
            permissionsHelperProvider = DoubleCheck.provider(NavigatorProvider.create(builder.settingsModule2));
            cashbackPushConfigProvider = DoubleCheck.provider(CashbackPushConfigFactory.create(
                    builder.cashbackDependenciesFactory, appSettingsRepositoryProvider, deviceInfoProvider));
            cashbackManagerProvider = DoubleCheck.provider(CashbackManagerFactory.create(
                    builder.cashbackDependenciesFactory, contextProvider, cashbackPushConfigProvider));
            calreTecProvider = DoubleCheck.provider(PreferencesProvider.create(builder.dataModule, contextProvider));
            registrationRepositoryProvider = DoubleCheck.provider(
                    DataSourceFactory.create(builder.agreementModule, timetableApiProvider));
            // Benefits: the express API beside the timetable one, the state over both, the use case on it.
            BenefitModule benefitModule = new BenefitModule();
            benefitsUseCaseProvider = DoubleCheck.provider(ConverterFactory.create(benefitModule, DoubleCheck.provider(
                    UseCaseFactory.create(benefitModule, timetableApiProvider, ApiServiceProvider.create(builder.dataModule, okHttpClientProvider)))));
        }

        /**
         * Each inject call builds a fresh dispatching injector for the App. The other three values
         * come from the stored providers.
         */
        private App injectApp(App app) {
            AppInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
            AppInjector.injectLegacyMigration(app, legacyMigrationProvider.get());
            AppInjector.injectLoggingRepository(app, fileLoggingHandlerProvider.get());
            AppInjector.injectCashBackProvider(app, cashbackManagerProvider.get());
            return app;
        }

        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * The accessors below return what the matching stored provider yields.
         */
        @Override
        public Context context() {
            return contextProvider.get();
        }

        @Override
        public Resources resources() {
            return resourcesProvider.get();
        }

        @Override
        public PreferencesStore preferencesStore() {
            return preferencesStoreProvider.get();
        }

        @Override
        public DeviceInfo deviceInfo() {
            return deviceInfoProvider.get();
        }

        @Override
        public TimetableApi timetableApi() {
            return timetableApiProvider.get();
        }

        @Override
        public AppSettingsRepository settingsRepository() {
            return appSettingsRepositoryProvider.get();
        }

        @Override
        public CreatedOrdersStore createdOrdersStore() {
            return createdOrdersStoreProvider.get();
        }

        @Override
        public PersonalDataStore personalDataStore() {
            return personalDataStoreProvider.get();
        }

        @Override
        public DatabaseRepository databaseRepository() {
            return databaseRepositoryProvider.get();
        }

        @Override
        public StationDictionaryRepository stationDictionaryRepository() {
            return stationDictionaryRepositoryProvider.get();
        }

        @Override
        public StationsInteractor stationsUseCase() {
            return stationsInteractorProvider.get();
        }

        @Override
        public BenefitsUseCase benefitsUseCase() {
            return benefitsUseCaseProvider.get();
        }

        @Override
        public RegistrationRepository registrationRepository() {
            return registrationRepositoryProvider.get();
        }

        @Override
        public CalreTec calreTec() {
            return calreTecProvider.get();
        }

        @Override
        public ResourceProvider resourceProvider() {
            // No stored provider backs this accessor. The module method runs on every call with
            // the current context.
            return NavigationFactory2.provideNavigation(dataModule, contextProvider.get());
        }

        @Override
        public TicketAnalyticsReporter analyticsReporter() {
            return ticketAnalyticsReporterProvider.get();
        }

        @Override
        public FileLoggingHandler loggingRepository() {
            return fileLoggingHandlerProvider.get();
        }

        @Override
        public CashbackManager cashbackManager() {
            return cashbackManagerProvider.get();
        }

        @Override
        public AnnouncementUseCase announcementUseCase() {
            return announcementUseCaseProvider.get();
        }

        @Override
        public AppSettingsInteractor appSettingsInteractor() {
            return appSettingsInteractorProvider.get();
        }

        @Override
        public NewsRepository newsRepository() {
            return newsRepositoryProvider.get();
        }

        @Override
        public NewsUseCase newsUseCase() {
            return newsUseCaseProvider.get();
        }

        @Override
        public PushRepository pushRepository() {
            return pushRepositoryProvider.get();
        }

        @Override
        public PushManager pushManager() {
            return pushManagerProvider.get();
        }

        @Override
        public DrawerScreenController router() {
            return routerProvider.get();
        }

        @Override
        public NavigatorHolder navigatorHolder() {
            return navigatorHolderProvider.get();
        }

        @Override
        public Repository permissionsHelper() {
            return permissionsHelperProvider.get();
        }

        @Override
        public DispatchingAndroidInjector<Object> androidInjector() {
            return dispatchingAndroidInjector();
        }

        /**
         * initialize builds the whole provider graph once for this component.
         */
        private AppComponentImpl(Builder builder) {
            this.dataModule = builder.dataModule;
            initialize(builder);
        }
    }
}
