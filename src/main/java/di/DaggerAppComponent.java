/*
 * Assembles the application's root object graph and the dagger.android injectors that fill screens
 * and services. AppComponentImpl turns the builder's modules into one provider field per binding
 * inside initialize, in dependency order, and wraps most of them in DoubleCheck so each yields a
 * single instance for the component's lifetime. The accessor methods return those instances, and
 * inject(App) hands the application a dispatching injector and three services. That injector maps
 * each injectable class to a factory that sets presenters or fields from the same providers.
 * ExpressFragment's entry creates a nested component with its own router, whose injector covers
 * the root classes plus the express screens.
 */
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
import dagger.internal.MapBuilder;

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
import app.di3.ReceiverInjectorBindings;
import app.di3.ServiceInjectorBindings;
import app.brarovia.BraroViaTicketFragment;
import app.brarovia.BraroViaTicketFragment2;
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
import benefits.BenefitsListFragment;
import app.beneficiary.BeneficiaryInfoInjector;
import app.beneficiary.BeneficiaryInfoPresenterFactory;
import app.beneficiary.ExpressPassengerInfoFragment;
import app.checkbooking.ExpressCheckBookingFragment;
import app.checkout.ExpressPassengerStore;
import app.checkout.ExpressUseCase;
import app.checkout.FavoritesInteractor;
import app.checkout.OrderPaymentUseCase;
import app.checkout.PaymentInteractor;
import app.checkout.PersonalDataInteractor;
import app.checkout.PlaceholderUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.SettingsUseCase;
import app.checkout.TalvoVoInteractor;
import app.checkout.TicketActivationInteractor;
import app.checkout.TicketLoader;
import app.checkout.UserAuthorizer;
import app.cylario.TalvoVoListFragment;
import app.cylario.TalvoVoListPresenterInjector;
import app.cylario.TalvoVoListPresenter_Factory;
import app.di3.ActivityInjectorBinding;
import app.di3.AdapterInjectorBinding;
import app.di3.AdapterInjectorBinding2;
import app.di3.CashBackModule;
import app.di3.ContextRepositoryFactory;
import app.di3.ConfigFactory;
import app.di3.CourseProvider;
import app.di3.DbRepositoryFactory;
import app.di3.DialogInjectorBinding;
import app.di3.DialogInjectorBindings;
import app.di3.BenefitsListInjectorModule;
import app.di3.DrabeViaResultInjectorModule;
import app.di3.ExamProvider;
import app.di3.ExpressFragmentRouterModule;
import app.di3.ExpressInjectorModule;
import app.di3.ExpressModule;
import app.di3.ExpressPassengerInfoInjectorModule;
import app.di3.ExpressPassengerInfoModule;
import app.di3.ExpressPassengerInfoPresenterFactory;
import app.di3.ExpressPhotosInjectorModule;
import app.di3.ExpressPlacesInjectorModule;
import app.di3.FavoritesFactory;
import app.di3.FavoritesModule;
import app.di3.FeSubcomponent;
import app.di3.FirebaseMessagingServiceInjectorBinding;
import app.di3.FragmentInjectorBinding;
import app.di3.FragmentInjectorBindings;
import app.di3.GfSubcomponent;
import app.di3.InteractorProvider;
import app.di3.ListPresenterProvider;
import app.di3.ListenerInjectorBinding;
import app.di3.LocalStoreFactory;
import app.di3.ModelProvider;
import app.di3.MyTicketsModule;
import app.di3.NavigationFactory;
import app.di3.PassengerInfoModule;
import app.di3.PassengerInfoPresenterFactory;
import app.di3.PassengersInjectorModule;
import app.di3.PaymentMethodsModule;
import app.di3.PaymentModule;
import app.di3.PreferencesModule;
import app.di3.PresenterProvider;
import app.di3.ProcessInjectorBindings;
import app.di3.ProviderInjectorBindings;
import app.di3.ProviderModuleFactory;
import app.di3.ReceiverInjectorBinding;
import app.di3.RepositoryFactory;
import app.di3.RouteInfoFactory;
import app.di3.ScheduleFactory2;
import app.di3.ScheduleFactory3;
import app.di3.ScheduleProvider;
import app.di3.ScheduleServiceProvider;
import app.di3.ScreenInjectorBinding;
import app.di3.ScreenInjectorBindings;
import app.di3.ServiceFactory;
import app.di3.SettingsModule;
import app.di3.SettingsPresenterProvider;
import app.di3.SheetInjectorBinding;
import app.di3.StopFactory;
import app.di3.TalvoVoConfirmInjectorModule;
import app.di3.TalvoVoFailedInjectorModule;
import app.di3.TalvoVoListInjectorModule;
import app.di3.TalvoVoModule;
import app.di3.TalvoVoSuccessInjectorModule;
import app.di3.TicketActivateModule;
import app.di3.TimetableServiceFactory;
import app.di3.TravelModule;
import app.di3.UseCaseFactory2;
import app.di3.ViewInjectorBinding;
import app.di3.WorkerInjectorBinding;
import app.di3.WorkerInjectorBindings;
import app.documentform.PassengerInfoFragment;
import app.drabevia.DrabeViaFragment;
import app.drabevia.DrabeViaPresenterInjector;
import app.drawer.BaseDrawerScreen;
import app.error.ReservationApi;
import app.express.ExpressFragment;
import app.express.di.ExpressBookingSuccessFragment;
import app.express.di.ExpressBookingSuccessPresenterInjector;
import app.express.di.ExpressBookingSuccessPresenter_Factory;
import app.fenberia.TalvoVoSuccessFragment;
import app.nfc.tutorial.TutorialFragment2;
import app.order.OrderMapper;
import app.order.SeatLayoutMapper;
import app.passengerdetails.PassengerDetailsFragment;
import app.passengers.ExpressPassengersListInjector;
import app.passengers.PassengersListFragment;
import app.payment.view.PaymentDetailsFragment;
import app.payments.PaymentMethodsFragment;
import app.payments.PaymentMethodsMembersInjector;
import app.payments.PaymentMethodsPresenterFactory;
import app.presentation.bookingfailed.BookingFailedFragment;
import app.repository.FavoritesRepository;
import app.share.NfcStatusChecker;
import app.sydelio.SydeLioPresenterInjector;
import app.sydelio.SydeLioPresenter_Factory;
import app.talvovo.TalvoVoConfirmFragment;
import app.talvovo.TalvoVoConfirmInjector;
import app.talvovo.TalvoVoConfirmPresenterFactory;
import app.ticket.ExpressShowTicketFragment;
import app.timetable.expressplaces.ExpressPlacesFragment;
import app.timetable.expressplaces.ExpressPlacesPresenterFactory;
import app.timetable.expressplaces.ExpressPlacesViewInjector;
import app.viewstate.TutorialHostFragment;
import brivelia.BriveLiaFragment;
import brivelia.BriveLiaPresenterFactory;
import booking.express.ExpressBookingFragment;
import booking.express.ExpressBookingPresenterInjector;
import express.ExpressCarTypesFragment;
import express.ExpressCarTypesPresenterInjector;
import express.passenger.ExpressPassengerChoosingPresenterFactory;
import express.passenger.ExpressPassengersFragment;
import express.passenger.PresenterInjector;
import express.returnfailed.TalvoVoFailedFragment;
import io.welleria.android.timetable.presentation.express.benefitslist.BenefitsListPresenter;
import io.welleria.android.timetable.presentation.express.booking.ExpressBookingPresenter;
import io.welleria.android.timetable.presentation.express.bookingfailed.ExpressBookingFailedPresenter;
import io.welleria.android.timetable.presentation.express.cartypes.ExpressCarTypesPresenter;
import io.welleria.android.timetable.presentation.express.checkbooking.ExpressCheckBookingPresenter;
import io.welleria.android.timetable.presentation.express.main.ExpressPresenter;
import io.welleria.android.timetable.presentation.express.passengerslist.ExpressPassengersListPresenter;
import io.welleria.android.timetable.presentation.express.payment.DrabeViaPresenter;
import io.welleria.android.timetable.presentation.express.paymentresult.DrabeViaResultPresenter;
import io.welleria.android.timetable.presentation.express.photosview.ExpressPhotosViewPresenter;
import io.welleria.android.timetable.presentation.express.returntickets.failed.TalvoVoFailedPresenter;
import io.welleria.android.timetable.presentation.express.returntickets.success.TalvoVoSuccessPresenter;
import io.welleria.android.timetable.presentation.express.returntickets.total.TalvoVoTotalPresenter;
import io.welleria.android.timetable.presentation.express.showticket.ExpressShowTicketPresenter;
import io.welleria.android.timetable.presentation.passengers.PassengersPresenter;
import io.welleria.android.timetable.presentation.payments.payment.PaymentPresenter;
import io.welleria.android.timetable.services.FirebaseMessagingService;
import paymentresult.DrabeViaResultFragment;
import showticket.PresenterMembersInjector;
import showticket.ShowTicketFragment;
import showticket.ShowTicketPresenterFactory;
import ui.express.ExpressPhotosFragment;
import ui.express2.TalvoVoTotalFragment;
import okhttp3.logging.HttpLoggingInterceptor;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Root component. The Builder takes the AndroidContextHolder, AppModule, NetworkModule and
 * DataModule, and all four are required. The other modules have no setter, so build() always
 * creates them with their default constructors.
 */
public final class DaggerAppComponent {
    /**
     * The Builder's constructor is private, so every root graph starts from this method.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** The map entry of one subcomponent factory, as the generated SubcomponentFactory providers are. */
    private static <T> Provider<AndroidInjector.Factory<?>> factory(AndroidInjector.Factory<T> factory) {
        // The lambda closes over one factory object, so every get() on the returned provider
        // yields that same factory rather than building a new one. The map entries therefore stay
        // cheap to read repeatedly.
        return () -> factory;
    }

    /**
     * Collects the modules for one component. build() checks the required ones, fills in the rest
     * and then passes the builder itself to AppComponentImpl, which reads the module fields
     * directly instead of receiving them as separate arguments.
     */
    public static final class Builder {
        /**
         * The first four fields have setters and must be set before build(). The remaining fields
         * start null and are only filled in by build().
         */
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

        /**
         * Fails at once on a null argument, so passing null reports at this call, while never
         * calling the setter reports later, from build().
         */
        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * The required checks run in the order androidContextHolder, appModule, networkModule,
         * dataModule, so a builder missing both the context holder and the data module reports the
         * context holder. build() also writes the defaulted modules back into the builder, so
         * calling it twice makes two components that share the same module instances, although
         * each gets its own providers.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(androidContextHolder, AndroidContextHolder.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
            // Every module field must be non-null by the time AppComponentImpl reads it, because
            // initialize passes each one straight to a factory without checking it.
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
            // The constructor copies dataModule and runs initialize against this builder, so the
            // whole provider graph is wired before build() returns. DoubleCheck still defers
            // creating each object until its first get().
            return new AppComponentImpl(this);
        }

        /**
         * The setter's name differs from its field's, but it stores the holder that the context
         * and resources factories read.
         */
        public Builder androidContext(AndroidContextHolder androidContextHolder) {
            this.androidContextHolder = Preconditions.checkNotNull(androidContextHolder);
            return this;
        }

        /**
         * Required like appModule and dataModule; all four interceptors and the HTTP client are
         * built from this module.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        private Builder() {}
    }

    /**
     * Each non-final Provider field below is assigned once, in initialize, and never reassigned.
     * Fields assigned through DoubleCheck.provider return one instance for this component. The
     * ones given a bare factory result have no caching applied here: order payment use case,
     * favorites repository and interactor, user authorizer, settings use case, ticket activation,
     * ticket loader, placeholder, NFC checker, personal data interactor, and the two RSA strings.
     */
    private static final class AppComponentImpl implements AppComponent {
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
        /**
         * Three fields share the type Provider<String> (this one and the RSA key and exponent
         * below). Only the field name tells them apart, so a swapped argument in a factory call
         * would still type-check.
         */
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
        /**
         * The root router has the DrawerScreenController type. Express screens receive a separate
         * BaseDrawerScreen router from the nested component, some of them alongside this one.
         */
        private Provider<DrawerScreenController> routerProvider;
        private Provider<NavigatorHolder> navigatorHolderProvider;
        /**
         * Typed as Repository; permissionsHelper() and the show ticket factory read it.
         */
        private Provider<Repository> permissionsHelperProvider;
        private Provider<CashbackPushConfig> cashbackPushConfigProvider;
        private Provider<CashbackManager> cashbackManagerProvider;
        private Provider<CalreTec> calreTecProvider;
        private Provider<RegistrationRepository> registrationRepositoryProvider;
        private Provider<BenefitsUseCase> benefitsUseCaseProvider;
        private Provider<ReservationApi> reservationApiProvider;
        private Provider<ExpressUseCase> expressUseCaseProvider;
        private Provider<ExpressPassengerStore> expressPassengerStoreProvider;
        private Provider<TalvoVoInteractor> talvoVoInteractorProvider;
        private Provider<PaymentInteractor> paymentInteractorProvider;
        private Provider<OrderPaymentUseCase> orderPaymentUseCaseProvider;
        private Provider<FavoritesRepository> favoritesRepositoryProvider;
        private Provider<FavoritesInteractor> favoritesInteractorProvider;
        /**
         * Read by the payment methods and express booking success factories, each of which
         * receives the provider itself rather than a value.
         */
        private Provider<UserAuthorizer> userAuthorizerProvider;
        private Provider<SettingsUseCase> settingsUseCaseProvider;
        private Provider<TicketActivationInteractor> ticketActivationInteractorProvider;
        private Provider<TicketLoader> ticketLoaderProvider;
        private Provider<PlaceholderUseCase> placeholderUseCaseProvider;
        private Provider<NfcStatusChecker> nfcStatusCheckerProvider;
        private Provider<PersonalDataInteractor> personalDataInteractorProvider;
        /**
         * A method reference: each get() calls resourceProvider(), which can only happen after
         * construction, so it does not matter that this initializer runs before the constructor
         * assigns dataModule. Like the settings interactor lambda below, it reads other fields at
         * get() time, so unlike the factories in initialize it does not depend on the order of
         * assignments there.
         */
        private final Provider<ResourceProvider> resourceProviderProvider = this::resourceProvider;
        /**
         * SettingsInteractor has no binding of its own: each presenter gets a new one, as in
         * AppComponent2.
         */
        private final Provider<SettingsInteractor> settingsInteractorProvider = () -> new SettingsInteractor(
                appSettingsRepositoryProvider.get(), cashbackManagerProvider.get(), contextProvider.get());
        /**
         * Kept for resourceProvider(), which calls the module on every request.
         */
        private DataModule dataModule;

        /**
         * The subcomponent factories of the root, one per class that calls AndroidInjection or
         * AndroidSupportInjection outside the express flow (the express screens are bound by
         * ExpressFragment's subcomponent below). Each factory's create(instance) yields the
         * subcomponent, whose inject sets the members as the class's members injector does.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            // Builds a new map on every call, so each dispatching injector gets its own factory
            // lambdas over the same shared providers. Each factory ignores the instance it
            // receives, except ExpressFragment's, which passes it to the nested component's
            // constructor. Entries that set presenterProvider to a lambda build a new presenter on
            // every get(), yet every presenter receives the component's cached router and
            // reporter. Keys are Class objects, so app.sydelio.PassengersFragment and
            // timetable.passengers.PassengersFragment are separate entries despite sharing a
            // simple name.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
                    .put(FirebaseMessagingService.class, factory((FirebaseMessagingServiceInjectorBinding.Builder) instance ->
                            (FirebaseMessagingServiceInjectorBinding) service -> service.pushUseCase = pushManagerProvider.get()))
                    .put(ExpressFragment.class, factory((ExpressInjectorModule.Builder) ExpressInjectorModuleImpl::new))
                    .put(PaymentMethodsFragment.class, factory((FragmentInjectorBinding.Builder) instance ->
                            (FragmentInjectorBinding) fragment -> PaymentMethodsMembersInjector.injectPresenter(fragment,
                                    PaymentMethodsPresenterFactory.create(orderPaymentUseCaseProvider, routerProvider,
                                            resourceProviderProvider, favoritesInteractorProvider, ticketAnalyticsReporterProvider,
                                            cashbackManagerProvider, userAuthorizerProvider, benefitsUseCaseProvider,
                                            settingsInteractorProvider))))
                    .put(PaymentDetailsFragment.class, factory((ProcessInjectorBindings.Builder) instance ->
                            (ProcessInjectorBindings) fragment -> fragment.presenterProvider = () -> new PaymentPresenter(
                                    paymentInteractorProvider.get(), routerProvider.get(), ticketAnalyticsReporterProvider.get())))
                    .put(ShowTicketFragment.class, factory((ScreenInjectorBinding.Builder) instance ->
                            (ScreenInjectorBinding) fragment -> PresenterMembersInjector.injectPresenter(fragment,
                                    ShowTicketPresenterFactory.create(placeholderUseCaseProvider, ticketActivationInteractorProvider,
                                            favoritesInteractorProvider, settingsInteractorProvider, routerProvider,
                                            ticketAnalyticsReporterProvider, resourcesProvider, nfcStatusCheckerProvider,
                                            deviceInfoProvider, permissionsHelperProvider, ticketLoaderProvider,
                                            ticketActivationInteractorProvider, benefitsUseCaseProvider, resourceProviderProvider))))
                    .put(ExpressShowTicketFragment.class, factory((FragmentInjectorBindings.Builder) instance ->
                            (FragmentInjectorBindings) fragment -> fragment.presenterProvider = () -> new ExpressShowTicketPresenter(
                                    ticketLoaderProvider.get(), talvoVoInteractorProvider.get(), new OrderMapper(resourceProvider()),
                                    routerProvider.get(), ticketAnalyticsReporterProvider.get(), resourceProvider())))
                    .put(TalvoVoListFragment.class, factory((TalvoVoListInjectorModule.Builder) instance ->
                            (TalvoVoListInjectorModule) fragment -> TalvoVoListPresenterInjector.injectPresenter(fragment,
                                    TalvoVoListPresenter_Factory.create(talvoVoInteractorProvider, routerProvider,
                                            ticketAnalyticsReporterProvider))))
                    .put(TalvoVoConfirmFragment.class, factory((TalvoVoConfirmInjectorModule.Builder) instance ->
                            (TalvoVoConfirmInjectorModule) fragment -> TalvoVoConfirmInjector.injectPresenter(fragment,
                                    TalvoVoConfirmPresenterFactory.create(talvoVoInteractorProvider, routerProvider,
                                            ticketAnalyticsReporterProvider))))
                    .put(TalvoVoTotalFragment.class, factory((ScreenInjectorBindings.Builder) instance ->
                            (ScreenInjectorBindings) fragment -> fragment.presenterProvider = () -> new TalvoVoTotalPresenter(
                                    talvoVoInteractorProvider.get(), routerProvider.get(), ticketAnalyticsReporterProvider.get())))
                    .put(TalvoVoSuccessFragment.class, factory((TalvoVoSuccessInjectorModule.Builder) instance ->
                            (TalvoVoSuccessInjectorModule) fragment -> fragment.presenterProvider = () -> new TalvoVoSuccessPresenter(
                                    talvoVoInteractorProvider.get(), routerProvider.get(), ticketAnalyticsReporterProvider.get())))
                    .put(TalvoVoFailedFragment.class, factory((TalvoVoFailedInjectorModule.Builder) instance ->
                            (TalvoVoFailedInjectorModule) fragment -> fragment.presenterProvider = () -> new TalvoVoFailedPresenter(
                                    routerProvider.get(), ticketAnalyticsReporterProvider.get())))
                    .put(app.sydelio.PassengersFragment.class, factory((PassengersInjectorModule.Builder) instance ->
                            (PassengersInjectorModule) fragment -> SydeLioPresenterInjector.injectPresenter(fragment,
                                    SydeLioPresenter_Factory.create(expressPassengerStoreProvider, benefitsUseCaseProvider,
                                            routerProvider, ticketAnalyticsReporterProvider))))
                    .put(app.benefits.BenefitsListFragment.class, factory((BenefitsListInjectorModule.Builder) instance ->
                            (BenefitsListInjectorModule) fragment -> fragment.presenterProvider = () ->
                                    new io.welleria.android.timetable.presentation.benefitslist.BenefitsListPresenter(
                                            benefitsUseCaseProvider.get(), routerProvider.get(), ticketAnalyticsReporterProvider.get())))
                    .put(ExpressPassengerInfoFragment.class, factory((ExpressPassengerInfoInjectorModule.Builder) instance ->
                            (ExpressPassengerInfoInjectorModule) fragment -> BeneficiaryInfoInjector.injectPresenter(fragment,
                                    BeneficiaryInfoPresenterFactory.create(expressPassengerStoreProvider, benefitsUseCaseProvider,
                                            routerProvider, resourceProviderProvider))))
                    .put(timetable.passengers.PassengersFragment.class, factory((WorkerInjectorBindings.Builder) instance ->
                            (WorkerInjectorBindings) fragment -> fragment.presenterProvider = () -> new PassengersPresenter(
                                    expressPassengerStoreProvider.get(), routerProvider.get(), ticketAnalyticsReporterProvider.get())))
                    .put(PassengerDetailsFragment.class, factory((AndroidInjector.Factory<PassengerDetailsFragment>) instance ->
                            fragment -> fragment.presenterProvider = PassengerInfoPresenterFactory.create(new PassengerInfoModule(),
                                    expressPassengerStoreProvider, routerProvider, ticketAnalyticsReporterProvider,
                                    resourceProviderProvider)))
                    .put(ExpressPhotosFragment.class, factory((ExpressPhotosInjectorModule.Builder) instance ->
                            (ExpressPhotosInjectorModule) fragment -> fragment.presenterProvider = () -> new ExpressPhotosViewPresenter(
                                    expressUseCaseProvider.get(), ticketAnalyticsReporterProvider.get())))
                    .put(BriveLiaFragment.class, factory((FeSubcomponent.Builder) instance ->
                            (FeSubcomponent) fragment -> fragment.presenterProvider = BriveLiaPresenterFactory.create(routerProvider,
                                    ticketAnalyticsReporterProvider)))
                    .put(TutorialHostFragment.class, factory((WorkerInjectorBinding.Builder) instance ->
                            (WorkerInjectorBinding) fragment -> fragment.router = routerProvider.get()))
                    .put(TutorialFragment2.class, factory((ProviderInjectorBindings.Builder) instance ->
                            (ProviderInjectorBindings) fragment -> fragment.router = routerProvider.get()))
                    .put(BraroViaTicketFragment.class, factory((ServiceInjectorBindings.Builder) instance ->
                            (ServiceInjectorBindings) fragment -> injectBraroViaTicketFragment(fragment)))
                    .put(BraroViaTicketFragment2.class, factory((ReceiverInjectorBindings.Builder) instance ->
                            (ReceiverInjectorBindings) fragment -> injectBraroViaTicketFragment(fragment)))
                    .build();
        }

        /** The NFC ticket screens' members (both variants share them). */
        private void injectBraroViaTicketFragment(BraroViaTicketFragment fragment) {
            // Both NFC entries call this method, and Java accepts BraroViaTicketFragment2 here
            // only because it is a BraroViaTicketFragment. Router and reporter come from
            // DoubleCheck providers, so every fragment instance gets the same two objects. The
            // ticket activation interactor provider has no DoubleCheck wrapper in this component,
            // so sharing of that member is not decided here.
            fragment.router = routerProvider.get();
            fragment.ticketsUseCase = ticketActivationInteractorProvider.get();
            fragment.analytics = ticketAnalyticsReporterProvider.get();
        }

        /**
         * ExpressFragment's subcomponent: the express flow's own Cicerone (router and navigator
         * holder, one pair per ExpressFragment), and the factories of the screens shown in its
         * container, which its dispatching injector serves together with the root's.
         */
        private final class ExpressInjectorModuleImpl implements ExpressInjectorModule {
            /**
             * Declared before the two providers so that their initializers see a non-null module.
             * Java runs field initializers top to bottom, so moving this line below them would
             * hand ConfigFactory and ProviderModuleFactory a null module.
             */
            private final ExpressFragmentRouterModule expressFragmentRouterModule = new ExpressFragmentRouterModule();
            /**
             * Created on the first get() and reused after that. This provider and the navigator
             * holder provider below both read the same module instance held in the field above.
             */
            private final Provider<BaseDrawerScreen> expressRouterProvider =
                    DoubleCheck.provider(ConfigFactory.create(expressFragmentRouterModule));
            private final Provider<NavigatorHolder> expressNavigatorHolderProvider =
                    DoubleCheck.provider(ProviderModuleFactory.create(expressFragmentRouterModule));

            /**
             * The fragment is only null-checked and not kept, since inject receives it again.
             */
            private ExpressInjectorModuleImpl(ExpressFragment instance) {
                Preconditions.checkNotNull(instance);
            }

            @Override
            public void inject(ExpressFragment fragment) {
                // Each inject builds a fresh DispatchingAndroidInjector over the combined map
                // below, with an empty map for string-keyed factories. Only screens served by this
                // injector reach the express entries and this subcomponent's router; the root
                // injector has no entries for the express screens.
                fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
                // The presenter receives both routers: routerProvider from the root graph, and the
                // express router and navigator holder from this subcomponent. Each get() builds a
                // new presenter over these shared objects.
                fragment.presenterProvider = () -> new ExpressPresenter(expressUseCaseProvider.get(), routerProvider.get(),
                        expressRouterProvider.get(), expressNavigatorHolderProvider.get());
            }

            /**
             * Rebuilt on every inject call. putAll copies the root entries first, then the express
             * screens are added under classes that are not root keys; for example,
             * benefits.BenefitsListFragment here is a different class from
             * app.benefits.BenefitsListFragment in the root map.
             */
            private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
                // Inside these factories, expressRouterProvider is this subcomponent's field, so
                // every screen registered here gets the router of the ExpressFragment whose
                // injector served it. The car types, payment and booking success entries also
                // receive the root routerProvider. SeatLayoutMapper gets a lambda that makes a new
                // mapper, over a fresh ResourceProvider, on each get().
                return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31)
                        .putAll(AppComponentImpl.this.androidInjectorFactories())
                        .put(ExpressBookingFragment.class, factory((ViewInjectorBinding.Builder) instance ->
                                (ViewInjectorBinding) fragment -> ExpressBookingPresenterInjector.injectPresenter(fragment,
                                        () -> new ExpressBookingPresenter(expressUseCaseProvider.get(), benefitsUseCaseProvider.get(),
                                                expressRouterProvider.get(), ticketAnalyticsReporterProvider.get()))))
                        .put(ExpressCarTypesFragment.class, factory((ReceiverInjectorBinding.Builder) instance ->
                                (ReceiverInjectorBinding) fragment -> ExpressCarTypesPresenterInjector.injectPresenter(fragment,
                                        () -> new ExpressCarTypesPresenter(expressUseCaseProvider.get(), benefitsUseCaseProvider.get(),
                                                settingsInteractorProvider.get(), settingsUseCaseProvider.get(),
                                                expressRouterProvider.get(), routerProvider.get(),
                                                ticketAnalyticsReporterProvider.get(), resourceProvider()))))
                        .put(ExpressPlacesFragment.class, factory((ExpressPlacesInjectorModule.Builder) instance ->
                                (ExpressPlacesInjectorModule) fragment -> ExpressPlacesViewInjector.injectPresenter(fragment,
                                        ExpressPlacesPresenterFactory.create(settingsUseCaseProvider, benefitsUseCaseProvider,
                                                expressUseCaseProvider, expressPassengerStoreProvider,
                                                () -> new SeatLayoutMapper(resourceProvider()), expressRouterProvider,
                                                ticketAnalyticsReporterProvider))))
                        .put(ExpressPassengersFragment.class, factory((ListenerInjectorBinding.Builder) instance ->
                                (ListenerInjectorBinding) fragment -> PresenterInjector.setProvider(fragment,
                                        ExpressPassengerChoosingPresenterFactory.create(expressUseCaseProvider,
                                                expressPassengerStoreProvider, benefitsUseCaseProvider, settingsInteractorProvider,
                                                expressRouterProvider, ticketAnalyticsReporterProvider))))
                        .put(PassengersListFragment.class, factory((SheetInjectorBinding.Builder) instance ->
                                (SheetInjectorBinding) fragment -> ExpressPassengersListInjector.injectPresenter(fragment,
                                        () -> new ExpressPassengersListPresenter(expressUseCaseProvider.get(),
                                                expressPassengerStoreProvider.get(), personalDataInteractorProvider.get(),
                                                benefitsUseCaseProvider.get(), settingsInteractorProvider.get(),
                                                expressRouterProvider.get(), ticketAnalyticsReporterProvider.get(),
                                                resourceProvider()))))
                        .put(PassengerInfoFragment.class, factory((AdapterInjectorBinding2.Builder) instance ->
                                (AdapterInjectorBinding2) fragment -> fragment.presenterProvider =
                                        ExpressPassengerInfoPresenterFactory.create(new ExpressPassengerInfoModule(),
                                                expressPassengerStoreProvider, expressRouterProvider, ticketAnalyticsReporterProvider,
                                                resourceProviderProvider)))
                        .put(BenefitsListFragment.class, factory((DialogInjectorBindings.Builder) instance ->
                                (DialogInjectorBindings) fragment -> fragment.presenterProvider = () -> new BenefitsListPresenter(
                                        benefitsUseCaseProvider.get(), expressUseCaseProvider.get(), expressRouterProvider.get(),
                                        ticketAnalyticsReporterProvider.get())))
                        .put(ExpressCheckBookingFragment.class, factory((AdapterInjectorBinding.Builder) instance ->
                                (AdapterInjectorBinding) fragment -> fragment.presenterProvider = () -> new ExpressCheckBookingPresenter(
                                        expressUseCaseProvider.get(), benefitsUseCaseProvider.get(), expressRouterProvider.get(),
                                        ticketAnalyticsReporterProvider.get(), resourceProvider())))
                        .put(BookingFailedFragment.class, factory((ActivityInjectorBinding.Builder) instance ->
                                (ActivityInjectorBinding) fragment -> fragment.presenterProvider = () -> new ExpressBookingFailedPresenter(
                                        expressUseCaseProvider.get(), benefitsUseCaseProvider.get(), expressRouterProvider.get(),
                                        ticketAnalyticsReporterProvider.get())))
                        .put(DrabeViaFragment.class, factory((GfSubcomponent.Builder) instance ->
                                (GfSubcomponent) fragment -> DrabeViaPresenterInjector.injectPresenterProvider(fragment,
                                        () -> new DrabeViaPresenter(expressUseCaseProvider.get(), benefitsUseCaseProvider.get(),
                                                expressRouterProvider.get(), paymentInteractorProvider.get(), routerProvider.get(),
                                                ticketAnalyticsReporterProvider.get()))))
                        .put(DrabeViaResultFragment.class, factory((DrabeViaResultInjectorModule.Builder) instance ->
                                (DrabeViaResultInjectorModule) fragment -> fragment.presenterProvider = () -> new DrabeViaResultPresenter(
                                        expressUseCaseProvider.get(), benefitsUseCaseProvider.get(), paymentInteractorProvider.get(),
                                        expressRouterProvider.get(), ticketAnalyticsReporterProvider.get())))
                        .put(ExpressBookingSuccessFragment.class, factory((DialogInjectorBinding.Builder) instance ->
                                (DialogInjectorBinding) fragment -> ExpressBookingSuccessPresenterInjector.injectMembers(fragment,
                                        ExpressBookingSuccessPresenter_Factory.create(expressUseCaseProvider, expressRouterProvider,
                                                orderPaymentUseCaseProvider, routerProvider, resourceProviderProvider,
                                                favoritesInteractorProvider, ticketAnalyticsReporterProvider, cashbackManagerProvider,
                                                userAuthorizerProvider, settingsInteractorProvider, benefitsUseCaseProvider))))
                        .build();
            }
        }

        /**
         * Creates a new injector over a new map on each call. injectApp and androidInjector() both
         * call it, so the App and each caller of androidInjector() hold separate injectors that
         * resolve to the same providers.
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
            // Both providers take the holder directly. Almost every later factory that needs
            // Android services takes contextProvider, so this must remain the first assignment.
            contextProvider = DoubleCheck.provider(ContextFactory.create(builder.androidContextHolder));
            resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(builder.androidContextHolder));
            // The preferences store needs only the context. Device info, created next, takes both,
            // and many later factories take the preferences store again.
            preferencesStoreProvider = DoubleCheck.provider(StorageFactory2.create(builder.dataModule, contextProvider));
            deviceInfoProvider = DoubleCheck.provider(
                    DeviceInfoProvider.create(builder.dataModule, contextProvider, preferencesStoreProvider));
            // Three of the four interceptors depend only on networkModule. The device info
            // interceptor also takes deviceInfoProvider, which is why device info is assigned
            // above the interceptors.
            httpLoggingInterceptorProvider = DoubleCheck.provider(ClockFactory.create(builder.networkModule));
            apiKeyInterceptorProvider = DoubleCheck.provider(ResourceFactory.create(builder.networkModule));
            deviceInfoInterceptorProvider = DoubleCheck.provider(
                    DeviceProviderFactory.create(builder.networkModule, deviceInfoProvider));
            loggingInterceptorProvider = DoubleCheck.provider(ConfigFactory2.create(builder.networkModule));
            // Cached, so the timetable API here and the reservation API further down both draw on
            // this one client provider and therefore the same client object.
            okHttpClientProvider = DoubleCheck.provider(ControllerFactory.create(builder.networkModule,
                    httpLoggingInterceptorProvider, apiKeyInterceptorProvider, deviceInfoInterceptorProvider,
                    loggingInterceptorProvider));
            // Feeds most repositories below, including app settings, created orders, station
            // dictionary, announcements, news, push and registration; none of them may move above
            // it.
            timetableApiProvider = DoubleCheck.provider(AdapterFactory.create(builder.dataModule, okHttpClientProvider));
            appSettingsRepositoryProvider = DoubleCheck.provider(
                    RepositoryFactory2.create(builder.dataModule, timetableApiProvider, preferencesStoreProvider));
            // Takes appModule rather than dataModule, yet reads both the preferences store and the
            // API. The payment interactor, order payment, ticket loader and app settings
            // interactor factories take it later.
            createdOrdersStoreProvider = DoubleCheck.provider(
                    ScheduleRepositoryFactory.create(builder.appModule, preferencesStoreProvider, timetableApiProvider));
            // Analytics: the four performers, then the reporter that sends each event to all of them.
            googleAnalyticPerformerProvider = DoubleCheck.provider(StorageFactory.create(builder.appModule, contextProvider));
            // The four performers are independent of each other; only the Google and Firebase ones
            // take the context.
            yandexAnalyticPerformerProvider = DoubleCheck.provider(SettingsFactory.create(builder.appModule));
            firebaseAnalyticPerformerProvider = DoubleCheck.provider(
                    LocationClientFactory.create(builder.appModule, contextProvider));
            localAnalyticPerformerProvider = DoubleCheck.provider(RouteFactory.create(builder.appModule));
            // Takes all four performer providers plus device info, so it must follow both. Most
            // screen factories in the injector maps take this reporter.
            ticketAnalyticsReporterProvider = DoubleCheck.provider(PresenterFactory2.create(builder.dataModule,
                    googleAnalyticPerformerProvider, yandexAnalyticPerformerProvider, firebaseAnalyticPerformerProvider,
                    localAnalyticPerformerProvider, deviceInfoProvider));
            // Security chain: the device key depends on device info; the protected repository on
            // the key, the preferences store and the encryptor; the personal data store on it.
            cryptoHelperProvider = DoubleCheck.provider(PreferencesFactory.create(builder.securityModule));
            // The key pair manager goes only to the file logging handler. The crypto helper goes
            // to the protected repository and the file logging handler.
            keyPairManagerProvider = DoubleCheck.provider(
                    ServiceStoreFactory.create(builder.securityModule, contextProvider));
            // Cached, so its factory runs once and every consumer receives the same device key
            // string.
            deviceKeyProvider = DoubleCheck.provider(TokenFactory.create(builder.securityModule, deviceInfoProvider));
            // Needs the device key, the preferences store and the crypto helper, all assigned
            // above; the string store and, through it, the personal data store build on this.
            protectedRepositoryProvider = DoubleCheck.provider(ClientFactory.create(builder.securityModule,
                    deviceKeyProvider, preferencesStoreProvider, cryptoHelperProvider));
            stringStoreProvider = DoubleCheck.provider(
                    TimetableFactory2.create(builder.securityModule, protectedRepositoryProvider));
            // The personal data store reaches the legacy migration, the file logging handler,
            // personalDataStore() and the personal data interactor.
            personalDataStoreProvider = DoubleCheck.provider(GroupProvider.create(builder.dataModule, stringStoreProvider));
            // Neither RSA string is wrapped in DoubleCheck; in the shown code both go only to the
            // file logging handler factory that follows.
            rsaPublicKeyProvider = HostFactory.create(builder.securityModule);
            rsaPublicExponentProvider = ApiKeyFactory.create(builder.securityModule);
            // Takes nine providers, so it sits after the security chain, the personal data store
            // and the app settings repository. injectApp and loggingRepository() return its cached
            // object.
            fileLoggingHandlerProvider = DoubleCheck.provider(ConfigProvider.create(builder.dataModule, contextProvider,
                    preferencesStoreProvider, cryptoHelperProvider, keyPairManagerProvider, rsaPublicKeyProvider,
                    rsaPublicExponentProvider, personalDataStoreProvider, appSettingsRepositoryProvider,
                    deviceInfoProvider));
            // Read by the station dictionary, announcement, news, express passenger store,
            // favorites, ticket loader and placeholder factories below, all of which follow it.
            databaseRepositoryProvider = DoubleCheck.provider(
                    DatabaseRepositoryProvider.create(builder.dataModule, contextProvider));
            stationDictionaryRepositoryProvider = DoubleCheck.provider(SyncInteractorProvider.create(
                    builder.stationsModule2, timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider));
            // Also depends on app settings; stationsUseCase() returns this cached object.
            stationsInteractorProvider = DoubleCheck.provider(NotificationPresenterProvider.create(
                    builder.stationsModule2, stationDictionaryRepositoryProvider, appSettingsRepositoryProvider,
                    contextProvider));
            // Comes after the stations interactor and the personal data store it needs.
            legacyMigrationProvider = DoubleCheck.provider(PresenterFactory.create(builder.personalDataModule,
                    contextProvider, appSettingsRepositoryProvider, personalDataStoreProvider, stationsInteractorProvider));
            // Announcements and news follow the same pattern: a repository over the API and
            // database, then a use case over that repository, each one cached.
            announcementRepositoryProvider = DoubleCheck.provider(LookupFactory.create(builder.announcementModule,
                    timetableApiProvider, databaseRepositoryProvider));
            announcementUseCaseProvider = DoubleCheck.provider(
                    ListFactory.create(builder.announcementModule, announcementRepositoryProvider));
            // Comes from settingsModule2 and reads app settings and created orders, both assigned
            // earlier.
            appSettingsInteractorProvider = DoubleCheck.provider(ReminderPresenterProvider.create(builder.settingsModule2,
                    appSettingsRepositoryProvider, createdOrdersStoreProvider));
            newsRepositoryProvider = DoubleCheck.provider(DatabaseRepositoryFactory.create(builder.ticketModule,
                    timetableApiProvider, databaseRepositoryProvider));
            newsUseCaseProvider = DoubleCheck.provider(ClassFactory.create(builder.ticketModule, newsRepositoryProvider));
            // The push repository takes the API and device info. The push manager, which the
            // FirebaseMessagingService entry assigns as pushUseCase, builds on it together with
            // the preferences store.
            pushRepositoryProvider = DoubleCheck.provider(
                    PushRepositoryFactory.create(builder.pushModule, timetableApiProvider, deviceInfoProvider));
            pushManagerProvider = DoubleCheck.provider(
                    RepositoryBindingFactory.create(builder.pushModule, preferencesStoreProvider, pushRepositoryProvider));
            // The router and its holder come from one Cicerone in the module, so both are kept.
            routerProvider = DoubleCheck.provider(ScheduleFactory.create(builder.fragmentRouterModule));
            // Comes from the same fragmentRouterModule as the router; the two are cached
            // separately.
            navigatorHolderProvider = DoubleCheck.provider(ManagerFactory.create(builder.fragmentRouterModule));
            permissionsHelperProvider = DoubleCheck.provider(NavigatorProvider.create(builder.settingsModule2));
            // The push config is built first because the cashback manager takes it. The cashback
            // manager is then read by the settings interactor lambda, the personal data
            // interactor, injectApp and several screen factories.
            cashbackPushConfigProvider = DoubleCheck.provider(CashbackPushConfigFactory.create(
                    builder.cashbackDependenciesFactory, appSettingsRepositoryProvider, deviceInfoProvider));
            cashbackManagerProvider = DoubleCheck.provider(CashbackManagerFactory.create(
                    builder.cashbackDependenciesFactory, contextProvider, cashbackPushConfigProvider));
            // Within this method only the favorites interactor takes it; calreTec() returns it
            // too.
            calreTecProvider = DoubleCheck.provider(PreferencesProvider.create(builder.dataModule, contextProvider));
            // Built from builder.agreementModule, which build() always defaulted; the user
            // authorizer further down takes it.
            registrationRepositoryProvider = DoubleCheck.provider(
                    DataSourceFactory.create(builder.agreementModule, timetableApiProvider));
            // Benefits: the express API beside the timetable one, the state over both, the use case on it.
            reservationApiProvider = DoubleCheck.provider(ApiServiceProvider.create(builder.dataModule, okHttpClientProvider));
            // A local instance, not a builder field, used by both factories on the next line. The
            // inner DoubleCheck provider is never stored, so only the benefits use case can reach
            // it.
            BenefitModule benefitModule = new BenefitModule();
            benefitsUseCaseProvider = DoubleCheck.provider(ConverterFactory.create(benefitModule, DoubleCheck.provider(
                    UseCaseFactory.create(benefitModule, timetableApiProvider, reservationApiProvider))));
            // The screens that dagger.android injects: the express booking state, passengers,
            // returns, payment and tickets are one instance each for the process.
            ExpressModule expressModule = new ExpressModule();
            // The inner cached provider from FavoritesFactory is reachable only through the
            // express use case; it draws on the reservation API.
            expressUseCaseProvider = DoubleCheck.provider(ScheduleFactory2.create(expressModule,
                    DoubleCheck.provider(FavoritesFactory.create(expressModule, reservationApiProvider))));
            // RepositoryFactory's provider has no DoubleCheck wrapper here, but it is handed only
            // to the cached NavigationFactory provider.
            expressPassengerStoreProvider = DoubleCheck.provider(NavigationFactory.create(expressModule,
                    RepositoryFactory.create(expressModule, databaseRepositoryProvider)));
            TalvoVoModule talvoVoModule = new TalvoVoModule();
            // RouteInfoFactory takes both APIs. The TalvoVo list, confirm, total and success
            // screens and the express ticket screen share the cached interactor.
            talvoVoInteractorProvider = DoubleCheck.provider(StopFactory.create(talvoVoModule,
                    RouteInfoFactory.create(talvoVoModule, timetableApiProvider, reservationApiProvider)));
            PaymentModule paymentModule = new PaymentModule();
            // Reads the created orders store, so that store's assignment must stay above. The
            // payment details, DrabeVia and DrabeVia result screens share this cached interactor.
            paymentInteractorProvider = DoubleCheck.provider(ScheduleProvider.create(paymentModule,
                    ModelProvider.create(paymentModule, timetableApiProvider), createdOrdersStoreProvider));
            PaymentMethodsModule paymentMethodsModule = new PaymentMethodsModule();
            // Not wrapped in DoubleCheck, so nothing in this component caches its result. It takes
            // the cached payment interactor and benefits use case, both assigned above.
            orderPaymentUseCaseProvider = SettingsPresenterProvider.create(paymentMethodsModule,
                    InteractorProvider.create(paymentMethodsModule, preferencesStoreProvider, timetableApiProvider, deviceInfoProvider),
                    createdOrdersStoreProvider, paymentInteractorProvider, benefitsUseCaseProvider);
            FavoritesModule favoritesModule = new FavoritesModule();
            // Unwrapped here, unlike the DoubleCheck wrapper DaggerAgreementsComponent puts around
            // the same factory. The favorites interactor and the user authorizer both take this
            // provider.
            favoritesRepositoryProvider = ScheduleServiceProvider.create(favoritesModule, timetableApiProvider,
                    databaseRepositoryProvider, preferencesStoreProvider, deviceInfoProvider);
            favoritesInteractorProvider = PresenterProvider.create(favoritesModule, favoritesRepositoryProvider, calreTecProvider);
            // Receives the same four providers that the agreements component passes, with
            // builder.agreementModule.
            userAuthorizerProvider = TimetableServiceFactory.create(builder.agreementModule, registrationRepositoryProvider,
                    appSettingsRepositoryProvider, favoritesRepositoryProvider, deviceInfoProvider);
            // A new SettingsModule is made inline and kept nowhere else.
            settingsUseCaseProvider = LocalStoreFactory.create(new SettingsModule(), appSettingsRepositoryProvider);
            TicketActivateModule ticketActivateModule = new TicketActivateModule();
            // CourseProvider.create is called again for the ticket loader, making a second
            // provider object over the same TicketActivateModule; this code caches neither.
            ticketActivationInteractorProvider = ListPresenterProvider.create(ticketActivateModule,
                    CourseProvider.create(ticketActivateModule, timetableApiProvider, preferencesStoreProvider));
            MyTicketsModule myTicketsModule = new MyTicketsModule();
            // The ticket loader's other inputs (station dictionary, created orders store and
            // analytics reporter) are all assigned earlier.
            ticketLoaderProvider = UseCaseFactory2.create(myTicketsModule,
                    ExamProvider.create(myTicketsModule, timetableApiProvider, preferencesStoreProvider, databaseRepositoryProvider),
                    stationDictionaryRepositoryProvider,
                    CourseProvider.create(ticketActivateModule, timetableApiProvider, preferencesStoreProvider),
                    createdOrdersStoreProvider, ticketAnalyticsReporterProvider);
            TravelModule travelModule = new TravelModule();
            // TravelModule is local; only the placeholder use case reaches its repository factory.
            placeholderUseCaseProvider = ServiceFactory.create(travelModule, DbRepositoryFactory.create(travelModule,
                    timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider));
            // Needs the context and app settings; only the show ticket factory takes it.
            nfcStatusCheckerProvider = ContextRepositoryFactory.create(new PreferencesModule(), contextProvider,
                    appSettingsRepositoryProvider);
            // The last assignment: it takes the personal data store and cashback manager, and only
            // the express passengers list presenter reads it.
            personalDataInteractorProvider = ScheduleFactory3.create(new CashBackModule(), personalDataStoreProvider,
                    cashbackManagerProvider);
        }

        /**
         * The dispatching injector is set first. Each of the three get() calls that follow creates
         * its cached object if nothing asked for it yet, so this is where the legacy migration,
         * file logging handler and cashback manager are first built unless an earlier caller
         * reached them.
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
            // dataModule is the field the constructor copies before initialize, so it is already
            // set whenever a provider built in initialize calls this method. contextProvider.get()
            // returns the cached context.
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
            // The root router. Express screens get their own router from the nested component, not
            // from here.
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
            // Returns a new injector on each call, as dispatchingAndroidInjector() builds one
            // every time.
            return dispatchingAndroidInjector();
        }

        /**
         * initialize builds the whole provider graph once for this component.
         */
        private AppComponentImpl(Builder builder) {
            // Set before initialize, so resourceProvider() has its module whenever it is reached.
            this.dataModule = builder.dataModule;
            initialize(builder);
        }
    }
}
