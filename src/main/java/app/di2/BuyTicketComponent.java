package app.di2;

import android.content.Context;

import app.error.TimetableApi;
import app.buyticket.BuyTicketPresenterInjector;
import app.cashback.CashbackManager;
import app.checkout.BuyTicketInteractor;
import app.checkout.PersonalDataInteractor;
import app.checkout.PlaceholderUseCase;
import app.checkout.SettingsInteractor;
import app.checkout.UserAuthorizer;
import app.di3.CashBackModule;
import app.di3.ContextRepositoryFactory;
import app.di3.DbRepositoryFactory;
import app.di3.FavoritesModule;
import app.di3.PreferencesModule;
import app.di3.ScheduleFactory3;
import app.di3.ScheduleServiceProvider;
import app.di3.ServiceFactory;
import app.di3.TravelModule;
import app.share.NfcStatusChecker;
import app.storage.PreferencesStore;
import app.repository.AppSettingsRepository;
import app.repository.FavoritesRepository;
import app.repository.PersonalDataStore;
import app.repository.RegistrationRepository;
import app.repository.TariffRepository;
import app.repository.TrainCategoryRepository2;

import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.buyticket.BuyTicketPresenter;

/**
 * Wires BuyTicketPresenter from six modules plus AppDependencies. Every build() returns a new
 * component with its own set of provider fields, so two built components share nothing created in
 * initialize.
 */
public final class BuyTicketComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The modules have no setters, so each one is always the default instance created in build().
   * Only dependencies comes from the caller.
   */
  public static final class Builder {
    private TravelModule networkModule;
    private app.di3.BuyTicketModule dataSourceModule;
    private CashBackModule lookupModule;
    private app.di3.AgreementModule configModule;
    private FavoritesModule repositoryModule;
    private PreferencesModule mapperModule;
    private AppDependencies dependencies;

    private Builder() {}

    /**
     * Returns the builder itself so the call can be chained straight into build().
     */
    public Builder setDependencies(AppDependencies dependencies) {
      this.dependencies = id.i_2.b(dependencies);
      return this;
    }

    /**
     * Defaults are filled in only for fields that are still null. A second build() on the same
     * builder therefore reuses the module instances from the first call, while still creating a
     * new component.
     */
    public BuyTicketInjector build() {
      if (networkModule == null) {
        this.networkModule = new TravelModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new app.di3.BuyTicketModule();
      }
      if (lookupModule == null) {
        this.lookupModule = new CashBackModule();
      }
      if (configModule == null) {
        this.configModule = new app.di3.AgreementModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new FavoritesModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new PreferencesModule();
      }
      id.i_2.a(dependencies, AppDependencies.class);
      return new BuyTicketComponentImpl(networkModule, dataSourceModule, lookupModule, configModule, repositoryModule, mapperModule, dependencies);
    }
  }

  private static final class BuyTicketComponentImpl implements BuyTicketInjector {
    private final BuyTicketComponentImpl self = this;
    private final AppDependencies dependencies;
    private si.a_2<TimetableApi> sessionProvider;
    private si.a_2<DatabaseRepository> databaseRepositoryProvider;
    private si.a_2<PreferencesStore> apiClientProvider;
    private si.a_2<TrainCategoryRepository2> scheduleUseCaseProvider;
    private si.a_2<PlaceholderUseCase> timetableServiceProvider;
    private si.a_2<DeviceInfo> deviceInfoProvider;
    private si.a_2<TariffRepository> detailUseCaseProvider;
    private si.a_2<AppSettingsRepository> scheduleRepositoryProvider;
    private si.a_2<BuyTicketInteractor> ticketInteractorProvider;
    private si.a_2<PersonalDataStore> favoritesUseCaseProvider;
    private si.a_2<CashbackManager> resourceProvider;
    private si.a_2<PersonalDataInteractor> settingsStoreProvider;
    private si.a_2<RegistrationRepository> appSettingsProvider;
    private si.a_2<FavoritesRepository> latenessUseCaseProvider;
    private si.a_2<UserAuthorizer> connectionCheckerProvider;
    private si.a_2<Context> contextProvider;
    private si.a_2<NfcStatusChecker> preferencesProvider;

    /**
     * The final field is kept for injectPresenter and createScheduleInteractor. initialize works
     * only from the parameters.
     */
    private BuyTicketComponentImpl(TravelModule networkModuleParam, app.di3.BuyTicketModule dataSourceModuleParam, CashBackModule lookupModuleParam, app.di3.AgreementModule configModuleParam, FavoritesModule repositoryModuleParam, PreferencesModule mapperModuleParam, AppDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      initialize(networkModuleParam, dataSourceModuleParam, lookupModuleParam, configModuleParam, repositoryModuleParam, mapperModuleParam, dependenciesParam);
    }

    /**
     * Assignment order is required here. Java passes a field's current value, and a provider field
     * that has not been assigned yet is still null. Each provider must therefore be set before any
     * factory call that takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TravelModule networkModuleParam, final app.di3.BuyTicketModule dataSourceModuleParam, final CashBackModule lookupModuleParam, final app.di3.AgreementModule configModuleParam, final FavoritesModule repositoryModuleParam, final PreferencesModule mapperModuleParam, final AppDependencies dependenciesParam) {
      this.sessionProvider = new SessionProvider(dependenciesParam);
      this.databaseRepositoryProvider = new DatabaseRepositoryProvider(dependenciesParam);
      this.apiClientProvider = new ApiClientProvider(dependenciesParam);
      // The same TravelModule instance backs this provider and the PlaceholderUseCase provider
      // built from it on the next line.
      this.scheduleUseCaseProvider = id.c_2.a(DbRepositoryFactory.create(networkModuleParam, sessionProvider, databaseRepositoryProvider, apiClientProvider));
      this.timetableServiceProvider = id.c_2.a(ServiceFactory.create(networkModuleParam, scheduleUseCaseProvider));
      this.deviceInfoProvider = new DeviceInfoProvider(dependenciesParam);
      // TariffRepository takes deviceInfoProvider, so the DeviceInfo provider has to be assigned
      // before this call.
      this.detailUseCaseProvider = id.c_2.a(app.di3.TimetableFactory.create(dataSourceModuleParam, sessionProvider, apiClientProvider, deviceInfoProvider));
      this.scheduleRepositoryProvider = new ScheduleRepositoryProvider(dependenciesParam);
      // BuyTicketInteractor is built from the TariffRepository provider and the
      // AppSettingsRepository provider. Both must already be set.
      this.ticketInteractorProvider = id.c_2.a(app.di3.SessionFactory.create(dataSourceModuleParam, detailUseCaseProvider, scheduleRepositoryProvider));
      this.favoritesUseCaseProvider = new FavoritesUseCaseProvider(dependenciesParam);
      this.resourceProvider = new ResourceProvider(dependenciesParam);
      // PersonalDataInteractor needs the PersonalDataStore and CashbackManager providers assigned
      // just above it.
      this.settingsStoreProvider = id.c_2.a(ScheduleFactory3.create(lookupModuleParam, favoritesUseCaseProvider, resourceProvider));
      this.appSettingsProvider = id.c_2.a(app.di3.DataSourceFactory.create(configModuleParam, sessionProvider));
      this.latenessUseCaseProvider = id.c_2.a(ScheduleServiceProvider.create(repositoryModuleParam, sessionProvider, databaseRepositoryProvider, apiClientProvider, deviceInfoProvider));
      // UserAuthorizer takes three providers built earlier, plus deviceInfoProvider. It has to
      // stay after all of them.
      this.connectionCheckerProvider = id.c_2.a(app.di3.TimetableServiceFactory.create(configModuleParam, appSettingsProvider, scheduleRepositoryProvider, latenessUseCaseProvider, deviceInfoProvider));
      this.contextProvider = new ContextProvider(dependenciesParam);
      // ContextRepositoryFactory takes contextProvider, which is why the Context provider is
      // assigned on the line before.
      this.preferencesProvider = id.c_2.a(ContextRepositoryFactory.create(mapperModuleParam, contextProvider, scheduleRepositoryProvider));
    }

    @Override
    public void inject(BuyTicketPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Values come from two places. Provider-backed values are obtained via get(). AppDependencies
     * accessors are called again on every injection, not at build time.
     */
    private BuyTicketPresenter injectPresenter(BuyTicketPresenter instance) {
      BuyTicketPresenterInjector.injectDateProvider(instance, id.i_2.e(dependencies.dateProvider()));
      BuyTicketPresenterInjector.injectPlaceholderUseCase(instance, timetableServiceProvider.get());
      BuyTicketPresenterInjector.injectBuyTicketInteractor(instance, ticketInteractorProvider.get());
      BuyTicketPresenterInjector.injectPaymentService(instance, id.i_2.e(dependencies.paymentService()));
      // A new SettingsInteractor is made for each injection rather than taken from a provider.
      BuyTicketPresenterInjector.injectSettingsInteractor(instance, createScheduleInteractor());
      BuyTicketPresenterInjector.injectPersonalDataInteractor(instance, settingsStoreProvider.get());
      // The same cashbackManager() accessor also backs resourceProvider and the SettingsInteractor
      // argument.
      BuyTicketPresenterInjector.injectCashbackManager(instance, id.i_2.e(dependencies.cashbackManager()));
      BuyTicketPresenterInjector.injectUserAuthorizer(instance, connectionCheckerProvider.get());
      BuyTicketPresenterInjector.injectRouter(instance, id.i_2.e(dependencies.router()));
      BuyTicketPresenterInjector.injectContext(instance, id.i_2.e(dependencies.context()));
      BuyTicketPresenterInjector.injectAnalytics(instance, id.i_2.e(dependencies.analytics()));
      BuyTicketPresenterInjector.injectNfcStatusChecker(instance, preferencesProvider.get());
      return instance;
    }

    /**
     * The arguments are read from AppDependencies on each call, and a new object is returned each
     * time. Two injected presenters therefore never hold the same SettingsInteractor.
     */
    private SettingsInteractor createScheduleInteractor() {
      return new SettingsInteractor(id.i_2.e(dependencies.appSettingsRepository()), id.i_2.e(dependencies.cashbackManager()), id.i_2.e(dependencies.context()));
    }

    /**
     * Holds no value of its own. Each get() asks AppDependencies again, so the result is whatever
     * timetableApi() returns at that moment.
     */
    private static final class SessionProvider implements si.a_2<TimetableApi> {
      private final AppDependencies dependencies;

      SessionProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TimetableApi get() {
        return id.i_2.e(dependencies.timetableApi());
      }
    }

    /**
     * Same pattern as SessionProvider: databaseRepository() is read on every get().
     */
    private static final class DatabaseRepositoryProvider implements si.a_2<DatabaseRepository> {
      private final AppDependencies dependencies;

      DatabaseRepositoryProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DatabaseRepository get() {
        return id.i_2.e(dependencies.databaseRepository());
      }
    }

    /**
     * Yields the PreferencesStore from preferencesStore() on every get(). Nothing is cached here.
     */
    private static final class ApiClientProvider implements si.a_2<PreferencesStore> {
      private final AppDependencies dependencies;

      ApiClientProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PreferencesStore get() {
        return id.i_2.e(dependencies.preferencesStore());
      }
    }

    private static final class DeviceInfoProvider implements si.a_2<DeviceInfo> {
      private final AppDependencies dependencies;

      DeviceInfoProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DeviceInfo get() {
        return id.i_2.e(dependencies.deviceInfo());
      }
    }

    private static final class FavoritesUseCaseProvider implements si.a_2<PersonalDataStore> {
      private final AppDependencies dependencies;

      FavoritesUseCaseProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PersonalDataStore get() {
        return id.i_2.e(dependencies.personalDataStore());
      }
    }

    /**
     * Reads cashbackManager() on every get(), the same accessor injectPresenter uses directly.
     */
    private static final class ResourceProvider implements si.a_2<CashbackManager> {
      private final AppDependencies dependencies;

      ResourceProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CashbackManager get() {
        return id.i_2.e(dependencies.cashbackManager());
      }
    }

    /**
     * Yields the AppSettingsRepository from appSettingsRepository() on every get().
     */
    private static final class ScheduleRepositoryProvider implements si.a_2<AppSettingsRepository> {
      private final AppDependencies dependencies;

      ScheduleRepositoryProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppSettingsRepository get() {
        return id.i_2.e(dependencies.appSettingsRepository());
      }
    }

    private static final class ContextProvider implements si.a_2<Context> {
      private final AppDependencies dependencies;

      ContextProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return id.i_2.e(dependencies.context());
      }
    }
  }
}
