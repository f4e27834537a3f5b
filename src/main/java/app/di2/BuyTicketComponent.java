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
import app.di3.NfcStatusCheckerFactory;
import app.di3.TrainCategoryRepository2Factory;
import app.di3.FavoritesModule;
import app.di3.PreferencesModule;
import app.di3.PersonalDataInteractorFactory;
import app.di3.FavoritesRepositoryProvider;
import app.di3.PlaceholderUseCaseFactory;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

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
    public Builder appDependencies(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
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
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new BuyTicketComponentImpl(networkModule, dataSourceModule, lookupModule, configModule, repositoryModule, mapperModule, dependencies);
    }
  }

  private static final class BuyTicketComponentImpl implements BuyTicketInjector {
    private final BuyTicketComponentImpl self = this;
    private final AppDependencies dependencies;
    private Provider<TimetableApi> sessionProvider;
    private Provider<DatabaseRepository> databaseRepositoryProvider;
    private Provider<PreferencesStore> apiClientProvider;
    private Provider<TrainCategoryRepository2> scheduleUseCaseProvider;
    private Provider<PlaceholderUseCase> timetableServiceProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<TariffRepository> detailUseCaseProvider;
    private Provider<AppSettingsRepository> scheduleRepositoryProvider;
    private Provider<BuyTicketInteractor> ticketInteractorProvider;
    private Provider<PersonalDataStore> favoritesUseCaseProvider;
    private Provider<CashbackManager> resourceProvider;
    private Provider<PersonalDataInteractor> settingsStoreProvider;
    private Provider<RegistrationRepository> appSettingsProvider;
    private Provider<FavoritesRepository> latenessUseCaseProvider;
    private Provider<UserAuthorizer> connectionCheckerProvider;
    private Provider<Context> contextProvider;
    private Provider<NfcStatusChecker> preferencesProvider;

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
      this.scheduleUseCaseProvider = DoubleCheck.provider(TrainCategoryRepository2Factory.create(networkModuleParam, sessionProvider, databaseRepositoryProvider, apiClientProvider));
      this.timetableServiceProvider = DoubleCheck.provider(PlaceholderUseCaseFactory.create(networkModuleParam, scheduleUseCaseProvider));
      this.deviceInfoProvider = new DeviceInfoProvider(dependenciesParam);
      // TariffRepository takes deviceInfoProvider, so the DeviceInfo provider has to be assigned
      // before this call.
      this.detailUseCaseProvider = DoubleCheck.provider(app.di3.TariffRepositoryFactory.create(dataSourceModuleParam, sessionProvider, apiClientProvider, deviceInfoProvider));
      this.scheduleRepositoryProvider = new ScheduleRepositoryProvider(dependenciesParam);
      // BuyTicketInteractor is built from the TariffRepository provider and the
      // AppSettingsRepository provider. Both must already be set.
      this.ticketInteractorProvider = DoubleCheck.provider(app.di3.BuyTicketInteractorFactory.create(dataSourceModuleParam, detailUseCaseProvider, scheduleRepositoryProvider));
      this.favoritesUseCaseProvider = new FavoritesUseCaseProvider(dependenciesParam);
      this.resourceProvider = new ResourceProvider(dependenciesParam);
      // PersonalDataInteractor needs the PersonalDataStore and CashbackManager providers assigned
      // just above it.
      this.settingsStoreProvider = DoubleCheck.provider(PersonalDataInteractorFactory.create(lookupModuleParam, favoritesUseCaseProvider, resourceProvider));
      this.appSettingsProvider = DoubleCheck.provider(app.di3.RegistrationRepositoryFactory.create(configModuleParam, sessionProvider));
      this.latenessUseCaseProvider = DoubleCheck.provider(FavoritesRepositoryProvider.create(repositoryModuleParam, sessionProvider, databaseRepositoryProvider, apiClientProvider, deviceInfoProvider));
      // UserAuthorizer takes three providers built earlier, plus deviceInfoProvider. It has to
      // stay after all of them.
      this.connectionCheckerProvider = DoubleCheck.provider(app.di3.UserAuthorizerFactory.create(configModuleParam, appSettingsProvider, scheduleRepositoryProvider, latenessUseCaseProvider, deviceInfoProvider));
      this.contextProvider = new ContextProvider(dependenciesParam);
      // NfcStatusCheckerFactory takes contextProvider, which is why the Context provider is
      // assigned on the line before.
      this.preferencesProvider = DoubleCheck.provider(NfcStatusCheckerFactory.create(mapperModuleParam, contextProvider, scheduleRepositoryProvider));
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
      BuyTicketPresenterInjector.injectDateProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.dateProvider()));
      BuyTicketPresenterInjector.injectPlaceholderUseCase(instance, timetableServiceProvider.get());
      BuyTicketPresenterInjector.injectBuyTicketInteractor(instance, ticketInteractorProvider.get());
      BuyTicketPresenterInjector.injectPaymentService(instance, Preconditions.checkNotNullFromComponent(dependencies.paymentService()));
      // A new SettingsInteractor is made for each injection rather than taken from a provider.
      BuyTicketPresenterInjector.injectSettingsInteractor(instance, createScheduleInteractor());
      BuyTicketPresenterInjector.injectPersonalDataInteractor(instance, settingsStoreProvider.get());
      // The same cashbackManager() accessor also backs resourceProvider and the SettingsInteractor
      // argument.
      BuyTicketPresenterInjector.injectCashbackManager(instance, Preconditions.checkNotNullFromComponent(dependencies.cashbackManager()));
      BuyTicketPresenterInjector.injectUserAuthorizer(instance, connectionCheckerProvider.get());
      BuyTicketPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      BuyTicketPresenterInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
      BuyTicketPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.analytics()));
      BuyTicketPresenterInjector.injectNfcStatusChecker(instance, preferencesProvider.get());
      return instance;
    }

    /**
     * The arguments are read from AppDependencies on each call, and a new object is returned each
     * time. Two injected presenters therefore never hold the same SettingsInteractor.
     */
    private SettingsInteractor createScheduleInteractor() {
      return new SettingsInteractor(Preconditions.checkNotNullFromComponent(dependencies.appSettingsRepository()), Preconditions.checkNotNullFromComponent(dependencies.cashbackManager()), Preconditions.checkNotNullFromComponent(dependencies.context()));
    }

    /**
     * Holds no value of its own. Each get() asks AppDependencies again, so the result is whatever
     * timetableApi() returns at that moment.
     */
    private static final class SessionProvider implements Provider<TimetableApi> {
      private final AppDependencies dependencies;

      SessionProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TimetableApi get() {
        return Preconditions.checkNotNullFromComponent(dependencies.timetableApi());
      }
    }

    /**
     * Same pattern as SessionProvider: databaseRepository() is read on every get().
     */
    private static final class DatabaseRepositoryProvider implements Provider<DatabaseRepository> {
      private final AppDependencies dependencies;

      DatabaseRepositoryProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DatabaseRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.databaseRepository());
      }
    }

    /**
     * Yields the PreferencesStore from preferencesStore() on every get(). Nothing is cached here.
     */
    private static final class ApiClientProvider implements Provider<PreferencesStore> {
      private final AppDependencies dependencies;

      ApiClientProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.preferencesStore());
      }
    }

    private static final class DeviceInfoProvider implements Provider<DeviceInfo> {
      private final AppDependencies dependencies;

      DeviceInfoProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DeviceInfo get() {
        return Preconditions.checkNotNullFromComponent(dependencies.deviceInfo());
      }
    }

    private static final class FavoritesUseCaseProvider implements Provider<PersonalDataStore> {
      private final AppDependencies dependencies;

      FavoritesUseCaseProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PersonalDataStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.personalDataStore());
      }
    }

    /**
     * Reads cashbackManager() on every get(), the same accessor injectPresenter uses directly.
     */
    private static final class ResourceProvider implements Provider<CashbackManager> {
      private final AppDependencies dependencies;

      ResourceProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CashbackManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.cashbackManager());
      }
    }

    /**
     * Yields the AppSettingsRepository from appSettingsRepository() on every get().
     */
    private static final class ScheduleRepositoryProvider implements Provider<AppSettingsRepository> {
      private final AppDependencies dependencies;

      ScheduleRepositoryProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppSettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.appSettingsRepository());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final AppDependencies dependencies;

      ContextProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.context());
      }
    }
  }
}
