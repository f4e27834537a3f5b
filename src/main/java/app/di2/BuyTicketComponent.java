/*
 * Wires the dependencies of BuyTicketPresenter for the ticket-purchase screen. The Builder takes a
 * required AppDependencies, fills in default modules, and passes them all to
 * BuyTicketComponentImpl, whose initialize() builds the provider graph once. Plain adapter
 * providers re-read their AppDependencies accessor on each get(). Providers wrapped in DoubleCheck
 * create their object on the first get() and return that same instance for the life of the
 * component. inject() then pulls from those providers and from AppDependencies directly, and a
 * null from any accessor throws at that point instead of reaching the presenter.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BuyTicketComponent {

  /**
   * Each call returns a fresh Builder, so separately built components do not share the memoized
   * instances held by their DoubleCheck providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter in this builder assigns the module fields, so build() fills them with default
     * instances. A second build() on the same builder reuses those modules but still creates a new
     * component with new caches.
     */
    private TravelModule travelModule;
    private app.di3.BuyTicketModule buyTicketModule;
    private CashBackModule cashBackModule;
    private app.di3.AgreementModule agreementModule;
    private FavoritesModule favoritesModule;
    private PreferencesModule preferencesModule;
    private AppDependencies dependencies;

    private Builder() {}

    /**
     * Required. A null argument fails at once with NullPointerException through checkNotNull,
     * rather than later in build().
     */
    public Builder appDependencies(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public BuyTicketInjector build() {
      if (travelModule == null) {
        this.travelModule = new TravelModule();
      }
      if (buyTicketModule == null) {
        this.buyTicketModule = new app.di3.BuyTicketModule();
      }
      if (cashBackModule == null) {
        this.cashBackModule = new CashBackModule();
      }
      if (agreementModule == null) {
        this.agreementModule = new app.di3.AgreementModule();
      }
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      // Throws IllegalStateException naming AppDependencies if appDependencies() was never called.
      // The modules are defaulted before this check, so a missing module alone does not stop the
      // build.
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new BuyTicketComponentImpl(travelModule, buyTicketModule, cashBackModule, agreementModule, favoritesModule, preferencesModule, dependencies);
    }
  }

  /**
   * Holds the provider graph. Each provider field is assigned once in initialize() and only read
   * afterwards, by inject() and the helper methods.
   */
  private static final class BuyTicketComponentImpl implements BuyTicketInjector {
    private final BuyTicketComponentImpl self = this;
    /**
     * Kept so inject() can read accessors that have no Provider field, such as dateProvider(),
     * paymentService(), router() and analytics().
     */
    private final AppDependencies dependencies;
    private Provider<TimetableApi> timetableApiProvider;
    private Provider<DatabaseRepository> databaseRepositoryProvider;
    private Provider<PreferencesStore> preferencesStoreProvider;
    private Provider<TrainCategoryRepository2> trainCategoryRepository2Provider;
    private Provider<PlaceholderUseCase> placeholderUseCaseProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<TariffRepository> tariffRepositoryProvider;
    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private Provider<BuyTicketInteractor> ticketInteractorProvider;
    private Provider<PersonalDataStore> personalDataStoreProvider;
    private Provider<CashbackManager> cashbackManagerProvider;
    private Provider<PersonalDataInteractor> personalDataInteractorProvider;
    private Provider<RegistrationRepository> registrationRepositoryProvider;
    private Provider<FavoritesRepository> favoritesRepositoryProvider;
    private Provider<UserAuthorizer> userAuthorizerProvider;
    private Provider<Context> contextProvider;
    private Provider<NfcStatusChecker> nfcStatusCheckerProvider;

    private BuyTicketComponentImpl(TravelModule travelModuleParam, app.di3.BuyTicketModule buyTicketModuleParam, CashBackModule cashBackModuleParam, app.di3.AgreementModule agreementModuleParam, FavoritesModule favoritesModuleParam, PreferencesModule preferencesModuleParam, AppDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      initialize(travelModuleParam, buyTicketModuleParam, cashBackModuleParam, agreementModuleParam, favoritesModuleParam, preferencesModuleParam, dependenciesParam);
    }

    /**
     * Assignment order follows dependency order. Each factory receives the current value of the
     * provider fields it needs, so a field assigned later would reach it as null. For example,
     * trainCategoryRepository2Provider needs the timetable API, database and preferences adapters
     * from the three lines above, and placeholderUseCaseProvider needs
     * trainCategoryRepository2Provider in turn.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TravelModule travelModuleParam, final app.di3.BuyTicketModule buyTicketModuleParam, final CashBackModule cashBackModuleParam, final app.di3.AgreementModule agreementModuleParam, final FavoritesModule favoritesModuleParam, final PreferencesModule preferencesModuleParam, final AppDependencies dependenciesParam) {
      // These adapters hold no value of their own. Each get() calls the matching AppDependencies
      // accessor again.
      this.timetableApiProvider = new TimetableApiProvider(dependenciesParam);
      this.databaseRepositoryProvider = new DatabaseRepositoryProvider(dependenciesParam);
      this.preferencesStoreProvider = new PreferencesStoreProvider(dependenciesParam);
      // DoubleCheck memoizes the result. The first get() runs the factory, and later get() calls
      // on this component return that same repository.
      this.trainCategoryRepository2Provider = DoubleCheck.provider(DbRepositoryFactory.create(travelModuleParam, timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider));
      this.placeholderUseCaseProvider = DoubleCheck.provider(ServiceFactory.create(travelModuleParam, trainCategoryRepository2Provider));
      this.deviceInfoProvider = new DeviceInfoProvider(dependenciesParam);
      // The same timetable API and preferences adapters also feed the train category repository,
      // so both repositories read the same accessors.
      this.tariffRepositoryProvider = DoubleCheck.provider(app.di3.TimetableFactory.create(buyTicketModuleParam, timetableApiProvider, preferencesStoreProvider, deviceInfoProvider));
      this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(dependenciesParam);
      // Takes tariffRepositoryProvider from two lines earlier and the app settings adapter from
      // the line above, so it must stay after both.
      this.ticketInteractorProvider = DoubleCheck.provider(app.di3.SessionFactory.create(buyTicketModuleParam, tariffRepositoryProvider, appSettingsRepositoryProvider));
      this.personalDataStoreProvider = new PersonalDataStoreProvider(dependenciesParam);
      this.cashbackManagerProvider = new CashbackManagerProvider(dependenciesParam);
      // Combines the personal data store adapter and the cashback manager adapter. It is memoized
      // like the other factory-built providers.
      this.personalDataInteractorProvider = DoubleCheck.provider(ScheduleFactory3.create(cashBackModuleParam, personalDataStoreProvider, cashbackManagerProvider));
      this.registrationRepositoryProvider = DoubleCheck.provider(app.di3.DataSourceFactory.create(agreementModuleParam, timetableApiProvider));
      this.favoritesRepositoryProvider = DoubleCheck.provider(ScheduleServiceProvider.create(favoritesModuleParam, timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider, deviceInfoProvider));
      // Receives registrationRepositoryProvider and favoritesRepositoryProvider, so it must stay
      // after both of those assignments.
      this.userAuthorizerProvider = DoubleCheck.provider(app.di3.TimetableServiceFactory.create(agreementModuleParam, registrationRepositoryProvider, appSettingsRepositoryProvider, favoritesRepositoryProvider, deviceInfoProvider));
      this.contextProvider = new ContextProvider(dependenciesParam);
      // Last in the chain because it needs contextProvider from the line above.
      this.nfcStatusCheckerProvider = DoubleCheck.provider(ContextRepositoryFactory.create(preferencesModuleParam, contextProvider, appSettingsRepositoryProvider));
    }

    @Override
    public void inject(BuyTicketPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * Fills the presenter through its injector methods in a fixed sequence. Memoized providers
     * hand the same object to each presenter injected by this component. Values read straight from
     * dependencies, and the SettingsInteractor, are fetched or built per call. If any accessor
     * returns null, checkNotNullFromComponent throws NullPointerException and leaves the presenter
     * only partly injected.
     */
    private BuyTicketPresenter injectPresenter(BuyTicketPresenter instance) {
      BuyTicketPresenterInjector.injectStationsUseCase(instance, Preconditions.checkNotNullFromComponent(dependencies.dateProvider()));
      BuyTicketPresenterInjector.injectPlaceholderUseCase(instance, placeholderUseCaseProvider.get());
      BuyTicketPresenterInjector.injectBuyTicketInteractor(instance, ticketInteractorProvider.get());
      BuyTicketPresenterInjector.injectBenefitUseCase(instance, Preconditions.checkNotNullFromComponent(dependencies.paymentService()));
      // Yields a new SettingsInteractor on every injection, since there is no memoized provider
      // for it.
      BuyTicketPresenterInjector.injectSettingsInteractor(instance, createScheduleInteractor());
      BuyTicketPresenterInjector.injectPersonalDataInteractor(instance, personalDataInteractorProvider.get());
      // The same cashbackManager() accessor also backs cashbackManagerProvider and the SettingsInteractor
      // argument.
      BuyTicketPresenterInjector.injectCashbackManager(instance, Preconditions.checkNotNullFromComponent(dependencies.cashbackManager()));
      BuyTicketPresenterInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
      BuyTicketPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      BuyTicketPresenterInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
      BuyTicketPresenterInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.analytics()));
      BuyTicketPresenterInjector.injectNfcStatusChecker(instance, nfcStatusCheckerProvider.get());
      return instance;
    }

    /**
     * Builds a fresh interactor from three AppDependencies accessors on each call. They are
     * null-checked in argument order, so the first null throws before the constructor runs.
     */
    private SettingsInteractor createScheduleInteractor() {
      return new SettingsInteractor(Preconditions.checkNotNullFromComponent(dependencies.appSettingsRepository()), Preconditions.checkNotNullFromComponent(dependencies.cashbackManager()), Preconditions.checkNotNullFromComponent(dependencies.context()));
    }

    /**
     * Adapts the timetableApi() accessor to Provider. It stores only the dependencies reference,
     * so a changed accessor result is seen on the next get().
     */
    private static final class TimetableApiProvider implements Provider<TimetableApi> {
      private final AppDependencies dependencies;

      TimetableApiProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TimetableApi get() {
        return Preconditions.checkNotNullFromComponent(dependencies.timetableApi());
      }
    }

    /**
     * Same pattern as TimetableApiProvider: databaseRepository() is read on every get().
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
     * Adapter over preferencesStore(). It is shared by three factories in initialize().
     */
    private static final class PreferencesStoreProvider implements Provider<PreferencesStore> {
      private final AppDependencies dependencies;

      PreferencesStoreProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PreferencesStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.preferencesStore());
      }
    }

    /**
     * Adapter over deviceInfo(). It feeds the tariff repository, the favorites repository and the
     * user authorizer.
     */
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

    /**
     * Adapter over personalDataStore(). It is used only by the personal data interactor factory.
     */
    private static final class PersonalDataStoreProvider implements Provider<PersonalDataStore> {
      private final AppDependencies dependencies;

      PersonalDataStoreProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PersonalDataStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.personalDataStore());
      }
    }

    /**
     * Adapter over cashbackManager(). This accessor is also read directly in injectPresenter() and
     * createScheduleInteractor().
     */
    private static final class CashbackManagerProvider implements Provider<CashbackManager> {
      private final AppDependencies dependencies;

      CashbackManagerProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CashbackManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.cashbackManager());
      }
    }

    /**
     * Adapter over appSettingsRepository(). It feeds the ticket interactor, the user authorizer
     * and the NFC status checker factories.
     */
    private static final class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
      private final AppDependencies dependencies;

      AppSettingsRepositoryProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppSettingsRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.appSettingsRepository());
      }
    }

    /**
     * Adapter over context(). It is used only for the NFC status checker; injectPresenter() reads
     * context() directly.
     */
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
