package di;

import android.content.Context;
import android.content.res.AssetManager;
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
import io.welleria.android.timetable.services.FirebaseMessagingService;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import api.TicketApi;
import app.error.TimetableApi;
import application.AppInjector;
import client.SdkClient;
import config.SdkConfig;
import interceptor.DeviceInterceptor;
import interceptor.ErrorInterceptor;
import interceptor.HeaderInterceptor;
import messaging.MessagingServiceInjector;
import app.di3.AppModule;
import modules.AppModule_AuthStorageFactory;
import modules.AppModule_CredentialsRepositoryFactory;
import modules.AppModule_DatabaseRepositoryFactory;
import modules.AppModule_DeviceInfoFactory;
import modules.AppModule_PlatformServiceFactory;
import modules.AppModule_PreferencesStoreFactory;
import modules.AppModule_RegistrationRepositoryFactory;
import modules.AppModule_ResourceHelperFactory;
import modules.AppModule_TicketApiFactory;
import modules.AppModule_TicketRepositoryFactory;
import modules.AppModule_TimetableApiFactory;
import modules.ContextModule;
import modules.ContextModule_AssetManagerFactory;
import modules.ContextModule_ContextFactory;
import modules.ContextModule_ResourcesFactory;
import app.di3.DataModule;
import modules.DataModule_ConfigRepositoryFactory;
import modules.DataModule_TicketCacheFactory;
import modules.DataModule_TicketMapperFactory;
import modules.DataModule_TicketStorageFactory;
import modules.DataModule_TicketValidatorFactory;
import app.di3.FirebaseMessagingServiceInjectorBinding;
import modules.MigrationModule;
import modules.MigrationModule_LegacyMigrationFactory;
import app.di3.NetworkModule;
import modules.NetworkModule_DeviceInterceptorFactory;
import modules.NetworkModule_ErrorInterceptorFactory;
import modules.NetworkModule_HeaderInterceptorFactory;
import modules.NetworkModule_NetworkInterceptorFactory;
import modules.NetworkModule_OkHttpClientFactory;
import modules.NewsModule;
import modules.NewsModule_NewsRepositoryFactory;
import modules.NewsModule_NewsUseCaseFactory;
import app.di3.PushModule;
import modules.PushModule_PushManagerFactory;
import modules.PushModule_PushRepositoryFactory;
import app.di3.SecurityModule;
import modules.SecurityModule_DeviceKeyFactory;
import modules.SecurityModule_DevicePreferencesFactory;
import modules.SecurityModule_EncryptedPreferencesFactory;
import modules.SecurityModule_EncryptorFactory;
import modules.SecurityModule_KeyAliasFactory;
import modules.SecurityModule_KeyStoreFactory;
import modules.SecurityModule_SecureStorageFactory;
import modules.StationsModule;
import modules.StationsModule_StationsRepositoryFactory;
import modules.StationsModule_StationsUseCaseFactory;
import network.NetworkInterceptor;
import okhttp3.OkHttpClient;
import platform.PlatformService;
import prefs.AuthStorage;
import prefs.DevicePreferences;
import prefs.EncryptedPreferences;
import app.storage.PreferencesStore;
import prefs.SecureStorage;
import repository.ConfigRepository;
import repository.CredentialsRepository;
import app.repository.NewsRepository;
import app.repository.RegistrationRepository;
import repository.StationsRepository;
import sdk.SdkModule;
import sdk.SdkModule_SdkClientFactory;
import sdk.SdkModule_SdkConfigFactory;
import tickets.TicketRepository;
import ticketsource.TicketCache;
import ticketsource.TicketMapper;
import ticketsource.TicketStorage;
import ticketsource.TicketValidator;
import tools.Encryptor;
import tools.ResourceHelper;
import app.checkout.LegacyMigration;
import app.checkout.NewsUseCase;
import app.checkout.PushManager;
import usecase.StationsUseCase;

/**
 * Root component. The Builder takes AppModule, ContextModule, NetworkModule and DataModule, and
 * all four are required. The other six modules have no setter, so build() always creates them with
 * their default constructors.
 */
public final class DaggerAppComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;
        private ContextModule contextModule;
        private NetworkModule networkModule;
        private SecurityModule securityModule;
        private DataModule dataModule;
        private StationsModule stationsModule;
        private SdkModule sdkModule;
        private MigrationModule migrationModule;
        private NewsModule newsModule;
        private PushModule pushModule;

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.b(dataModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.b(appModule);
            return this;
        }

        /**
         * A missing required module stops the build at its check. The optional modules are filled
         * in between the checks and never fail.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            if (securityModule == null) {
                securityModule = new SecurityModule();
            }
            Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
            if (stationsModule == null) {
                stationsModule = new StationsModule();
            }
            if (sdkModule == null) {
                sdkModule = new SdkModule();
            }
            if (migrationModule == null) {
                migrationModule = new MigrationModule();
            }
            if (newsModule == null) {
                newsModule = new NewsModule();
            }
            if (pushModule == null) {
                pushModule = new PushModule();
            }
            return new AppComponentImpl(appModule, contextModule, networkModule, securityModule, dataModule,
                    stationsModule, sdkModule, migrationModule, newsModule, pushModule);
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.b(contextModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.b(networkModule);
            return this;
        }

        private Builder() {}
    }

    private static final class AppComponentImpl implements AppComponent {
        /**
         * These fields stay null until initialize runs from the constructor.
         */
        private Provider<TicketStorage> ticketStorageProvider;
        private Provider<TicketMapper> ticketMapperProvider;
        private Provider<TicketRepository> ticketRepositoryProvider;
        private Provider<ConfigRepository> configRepositoryProvider;
        private Provider<DevicePreferences> devicePreferencesProvider;
        private Provider<String> keyAliasProvider;
        private Provider<String> keyStoreProvider;
        private Provider<AuthStorage> authStorageProvider;
        private Provider<StationsRepository> stationsRepositoryProvider;
        private Provider<StationsUseCase> stationsUseCaseProvider;
        private Provider<NewsRepository> newsRepositoryProvider;
        private Provider<NewsUseCase> newsUseCaseProvider;
        private Provider<PushRepository> pushRepositoryProvider;
        private Provider<PushManager> pushManagerProvider;
        private Provider<FirebaseMessagingServiceInjectorBinding.Builder> firebaseMessagingServiceInjectorBindingBuilderProvider;
        private Provider<LegacyMigration> legacyMigrationProvider;
        private Provider<NetworkInterceptor> networkInterceptorProvider;
        private Provider<HeaderInterceptor> headerInterceptorProvider;
        private Provider<Context> contextProvider;
        private Provider<PreferencesStore> preferencesStoreProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private Provider<DeviceInterceptor> deviceInterceptorProvider;
        private Provider<ErrorInterceptor> errorInterceptorProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<TimetableApi> timetableApiProvider;
        private Provider<TicketApi> ticketApiProvider;
        private Provider<RegistrationRepository> registrationRepositoryProvider;
        private Provider<SdkConfig> sdkConfigProvider;
        private Provider<SdkClient> sdkClientProvider;
        private Provider<String> deviceKeyProvider;
        private Provider<Encryptor> encryptorProvider;
        private Provider<EncryptedPreferences> encryptedPreferencesProvider;
        private Provider<SecureStorage> secureStorageProvider;
        private Provider<DatabaseRepository> databaseRepositoryProvider;
        private Provider<Resources> resourcesProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<PlatformService> platformServiceProvider;
        private Provider<CredentialsRepository> credentialsRepositoryProvider;
        private Provider<TicketCache> ticketCacheProvider;
        private Provider<TicketValidator> ticketValidatorProvider;
        private final AppComponentImpl appComponentImpl = this;
        /**
         * appModule is the only module kept after construction, because resourceHelper() calls
         * into it directly. The rest are reachable only through the factories built in initialize.
         */
        private final AppModule appModule;

        // the raw cast widens the subcomponent builder provider to the map's value type
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            // Only FirebaseMessagingService has an entry, so it is the one class this map gives
            // the dispatching injector a factory for. The map from singletonMap cannot be changed
            // afterwards.
            return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                    FirebaseMessagingService.class, (Provider) firebaseMessagingServiceInjectorBindingBuilderProvider);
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
         * context, then preferences store, then device info, then the device interceptor, then the
         * HTTP client, then the two APIs, then the repositories built on them. Moving a line above
         * one of its inputs would hand that factory a null provider.
         */
        private void initialize(AppModule appModule, ContextModule contextModule, NetworkModule networkModule,
                SecurityModule securityModule, DataModule dataModule, StationsModule stationsModule,
                SdkModule sdkModule, MigrationModule migrationModule, NewsModule newsModule, PushModule pushModule) {
            // The network and header interceptors take only the network module, so they can be
            // created first.
            networkInterceptorProvider = DoubleCheck.a(NetworkModule_NetworkInterceptorFactory.create(networkModule));
            headerInterceptorProvider = DoubleCheck.a(NetworkModule_HeaderInterceptorFactory.create(networkModule));
            contextProvider = DoubleCheck.a(ContextModule_ContextFactory.create(contextModule));
            preferencesStoreProvider = DoubleCheck.a(AppModule_PreferencesStoreFactory.create(appModule, contextProvider));
            deviceInfoProvider = DoubleCheck.a(
                    AppModule_DeviceInfoFactory.create(appModule, contextProvider, preferencesStoreProvider));
            deviceInterceptorProvider = DoubleCheck.a(
                    NetworkModule_DeviceInterceptorFactory.create(networkModule, deviceInfoProvider));
            errorInterceptorProvider = DoubleCheck.a(NetworkModule_ErrorInterceptorFactory.create(networkModule));
            // All four interceptor providers must be assigned above this line.
            okHttpClientProvider = DoubleCheck.a(NetworkModule_OkHttpClientFactory.create(networkModule,
                    networkInterceptorProvider, headerInterceptorProvider, deviceInterceptorProvider,
                    errorInterceptorProvider));
            // Both APIs are built from the same okHttpClientProvider, so they share one client
            // setup.
            timetableApiProvider = DoubleCheck.a(AppModule_TimetableApiFactory.create(appModule, okHttpClientProvider));
            ticketApiProvider = DoubleCheck.a(AppModule_TicketApiFactory.create(appModule, okHttpClientProvider));
            registrationRepositoryProvider = DoubleCheck.a(AppModule_RegistrationRepositoryFactory.create(appModule,
                    timetableApiProvider, preferencesStoreProvider));
            sdkConfigProvider = DoubleCheck.a(
                    SdkModule_SdkConfigFactory.create(sdkModule, registrationRepositoryProvider, deviceInfoProvider));
            sdkClientProvider = DoubleCheck.a(
                    SdkModule_SdkClientFactory.create(sdkModule, contextProvider, sdkConfigProvider));
            // Security chain: the device key depends on device info; the encrypted preferences on
            // the key, the preferences store and the encryptor; the secure storage on the
            // encrypted preferences. credentialsRepositoryProvider further down needs this whole
            // chain in place.
            deviceKeyProvider = DoubleCheck.a(SecurityModule_DeviceKeyFactory.create(securityModule, deviceInfoProvider));
            encryptorProvider = DoubleCheck.a(SecurityModule_EncryptorFactory.create(securityModule));
            encryptedPreferencesProvider = DoubleCheck.a(SecurityModule_EncryptedPreferencesFactory.create(
                    securityModule, deviceKeyProvider, preferencesStoreProvider, encryptorProvider));
            secureStorageProvider = DoubleCheck.a(
                    SecurityModule_SecureStorageFactory.create(securityModule, encryptedPreferencesProvider));
            databaseRepositoryProvider = DoubleCheck.a(
                    AppModule_DatabaseRepositoryFactory.create(appModule, contextProvider));
            // Resources and the asset manager come straight from the context module and depend on
            // no other provider.
            resourcesProvider = DoubleCheck.a(ContextModule_ResourcesFactory.create(contextModule));
            assetManagerProvider = DoubleCheck.a(ContextModule_AssetManagerFactory.create(contextModule));
            platformServiceProvider = DoubleCheck.a(AppModule_PlatformServiceFactory.create(appModule, contextProvider));
            credentialsRepositoryProvider = DoubleCheck.a(
                    AppModule_CredentialsRepositoryFactory.create(appModule, secureStorageProvider));
            ticketCacheProvider = DoubleCheck.a(DataModule_TicketCacheFactory.create(dataModule, contextProvider));
            ticketValidatorProvider = DoubleCheck.a(DataModule_TicketValidatorFactory.create(dataModule));
            // ticketStorageProvider and ticketMapperProvider are declared first among the fields
            // but assigned here. Only assignment order counts, and the ticket repository below
            // needs all four ticket providers.
            ticketStorageProvider = DoubleCheck.a(DataModule_TicketStorageFactory.create(dataModule, contextProvider));
            ticketMapperProvider = DoubleCheck.a(DataModule_TicketMapperFactory.create(dataModule));
            ticketRepositoryProvider = DoubleCheck.a(AppModule_TicketRepositoryFactory.create(appModule,
                    ticketCacheProvider, ticketValidatorProvider, ticketStorageProvider, ticketMapperProvider,
                    deviceInfoProvider));
            configRepositoryProvider = DoubleCheck.a(DataModule_ConfigRepositoryFactory.create(dataModule,
                    preferencesStoreProvider, timetableApiProvider));
            devicePreferencesProvider = DoubleCheck.a(
                    SecurityModule_DevicePreferencesFactory.create(securityModule, contextProvider));
            keyAliasProvider = DoubleCheck.a(SecurityModule_KeyAliasFactory.create(securityModule));
            keyStoreProvider = DoubleCheck.a(SecurityModule_KeyStoreFactory.create(securityModule));
            // Takes ten providers, the most of any binding here, so it has to follow the
            // credentials, registration and device preferences lines.
            authStorageProvider = DoubleCheck.a(AppModule_AuthStorageFactory.create(appModule, contextProvider,
                    preferencesStoreProvider, encryptorProvider, devicePreferencesProvider, keyAliasProvider,
                    keyStoreProvider, credentialsRepositoryProvider, registrationRepositoryProvider,
                    deviceInfoProvider));
            stationsRepositoryProvider = DoubleCheck.a(StationsModule_StationsRepositoryFactory.create(stationsModule,
                    timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider));
            // Needs stationsRepositoryProvider and registrationRepositoryProvider, both assigned
            // above.
            stationsUseCaseProvider = DoubleCheck.a(StationsModule_StationsUseCaseFactory.create(stationsModule,
                    stationsRepositoryProvider, registrationRepositoryProvider, contextProvider));
            newsRepositoryProvider = DoubleCheck.a(NewsModule_NewsRepositoryFactory.create(newsModule,
                    timetableApiProvider, databaseRepositoryProvider));
            newsUseCaseProvider = DoubleCheck.a(NewsModule_NewsUseCaseFactory.create(newsModule, newsRepositoryProvider));
            pushRepositoryProvider = DoubleCheck.a(
                    PushModule_PushRepositoryFactory.create(pushModule, timetableApiProvider, deviceInfoProvider));
            pushManagerProvider = DoubleCheck.a(
                    PushModule_PushManagerFactory.create(pushModule, preferencesStoreProvider, pushRepositoryProvider));
            // A plain anonymous provider, so each get() returns a new builder bound to this
            // component rather than a shared one.
            firebaseMessagingServiceInjectorBindingBuilderProvider =
                    new Provider<FirebaseMessagingServiceInjectorBinding.Builder>() {
                        @Override
                        public FirebaseMessagingServiceInjectorBinding.Builder get() {
                            return new FirebaseMessagingServiceInjectorBindingBuilder(AppComponentImpl.this.appComponentImpl);
                        }
                    };
            // Comes last because it needs the stations use case and the credentials repository
            // built above.
            legacyMigrationProvider = DoubleCheck.a(MigrationModule_LegacyMigrationFactory.create(migrationModule,
                    contextProvider, registrationRepositoryProvider, credentialsRepositoryProvider,
                    stationsUseCaseProvider));
        }

        /**
         * Each inject call builds a fresh dispatching injector for the App. The other three values
         * come from the stored providers.
         */
        private App injectApp(App app) {
            AppInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
            AppInjector.injectLegacyMigration(app, legacyMigrationProvider.get());
            AppInjector.injectAuthStorage(app, authStorageProvider.get());
            AppInjector.injectSdkClient(app, sdkClientProvider.get());
            return app;
        }

        /**
         * The accessors below return what the matching stored provider yields; resourceHelper() is
         * the one exception.
         */
        @Override
        public DeviceInfo deviceInfo() {
            return deviceInfoProvider.get();
        }

        @Override
        public PlatformService platformService() {
            return platformServiceProvider.get();
        }

        @Override
        public DatabaseRepository databaseRepository() {
            return databaseRepositoryProvider.get();
        }

        @Override
        public CredentialsRepository credentialsRepository() {
            return credentialsRepositoryProvider.get();
        }

        @Override
        public StationsRepository stationsRepository() {
            return stationsRepositoryProvider.get();
        }

        @Override
        public ResourceHelper resourceHelper() {
            // No stored provider backs this accessor. The module method runs on every call with
            // the current context.
            return AppModule_ResourceHelperFactory.provideResourceHelper(appModule, contextProvider.get());
        }

        @Override
        public TicketRepository ticketRepository() {
            return ticketRepositoryProvider.get();
        }

        @Override
        public PreferencesStore preferencesStore() {
            return preferencesStoreProvider.get();
        }

        @Override
        public RegistrationRepository registrationRepository() {
            return registrationRepositoryProvider.get();
        }

        @Override
        public PushManager pushManager() {
            return pushManagerProvider.get();
        }

        @Override
        public ConfigRepository configRepository() {
            return configRepositoryProvider.get();
        }

        @Override
        public Resources resources() {
            return resourcesProvider.get();
        }

        @Override
        public NewsUseCase newsUseCase() {
            return newsUseCaseProvider.get();
        }

        @Override
        public Context context() {
            return contextProvider.get();
        }

        @Override
        public PushRepository pushRepository() {
            return pushRepositoryProvider.get();
        }

        @Override
        public TimetableApi timetableApi() {
            return timetableApiProvider.get();
        }

        @Override
        public AuthStorage authStorage() {
            return authStorageProvider.get();
        }

        @Override
        public SdkClient sdkClient() {
            return sdkClientProvider.get();
        }

        @Override
        public StationsUseCase stationsUseCase() {
            return stationsUseCaseProvider.get();
        }

        @Override
        public TicketApi ticketApi() {
            return ticketApiProvider.get();
        }

        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * appModule is stored before initialize runs. initialize then builds the whole provider
         * graph once for this component.
         */
        private AppComponentImpl(AppModule appModule, ContextModule contextModule, NetworkModule networkModule,
                SecurityModule securityModule, DataModule dataModule, StationsModule stationsModule,
                SdkModule sdkModule, MigrationModule migrationModule, NewsModule newsModule, PushModule pushModule) {
            this.appModule = appModule;
            initialize(appModule, contextModule, networkModule, securityModule, dataModule, stationsModule, sdkModule,
                    migrationModule, newsModule, pushModule);
        }
    }

    /**
     * Created for a FirebaseMessagingService through the builder. It reads the push manager from
     * the parent component's provider at injection time and holds no provider of its own.
     */
    private static final class FirebaseMessagingServiceInjectorBindingImpl implements FirebaseMessagingServiceInjectorBinding {
        private final FirebaseMessagingServiceInjectorBindingImpl firebaseMessagingServiceInjectorBindingImpl = this;
        private final AppComponentImpl appComponentImpl;

        private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService service) {
            MessagingServiceInjector.injectPushManager(service, appComponentImpl.pushManagerProvider.get());
            return service;
        }

        @Override
        public void inject(FirebaseMessagingService service) {
            injectFirebaseMessagingService(service);
        }

        private FirebaseMessagingServiceInjectorBindingImpl(AppComponentImpl appComponentImpl,
                FirebaseMessagingService service) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Holds only the parent component; create() returns a new binding on each call.
     */
    private static final class FirebaseMessagingServiceInjectorBindingBuilder
            implements FirebaseMessagingServiceInjectorBinding.Builder {
        private final AppComponentImpl appComponentImpl;

        @Override
        public FirebaseMessagingServiceInjectorBinding create(FirebaseMessagingService service) {
            Preconditions.b(service);
            return new FirebaseMessagingServiceInjectorBindingImpl(appComponentImpl, service);
        }

        private FirebaseMessagingServiceInjectorBindingBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
