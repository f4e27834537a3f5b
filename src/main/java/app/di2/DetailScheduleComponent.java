/*
 * Builds the injector for DetailSchedulePresenter. The Builder requires AppDependencies and
 * creates default TravelModule and DetailScheduleModule objects. initialize() then chains the
 * timetable API, database and preferences adapters through the train category repository to the
 * schedule repository and the schedule loader. DoubleCheck keeps one instance of each
 * factory-built object per component, while the SettingsInteractor is built anew on each
 * injection.
 */
package app.di2;

import app.error.TimetableApi;
import app.checkout.PlaceholderUseCase;
import app.checkout.ScheduleLoader;
import app.checkout.SettingsInteractor;
import app.detailschedule.DetailSchedulePresenterInjector;
import app.storage.PreferencesStore;
import app.repository.ScheduleRepository;
import app.repository.TrainCategoryRepository2;

import app.di3.DbRepositoryFactory;
import app.di3.ServiceFactory;
import app.di3.TravelModule;

import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.detailschedule.DetailSchedulePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailScheduleComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TravelModule travelModule;
    private app.di3.DetailScheduleModule detailModule;
    private AppDependencies dependencies;

    private Builder() {}

    /**
     * Required. A null argument throws NullPointerException immediately.
     */
    public Builder appDependencies(AppDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * If appDependencies() was not called, checkBuilderRequirement throws IllegalStateException
     * after the module defaults have been filled.
     */
    public DetailScheduleInjector build() {
      if (travelModule == null) {
        this.travelModule = new TravelModule();
      }
      if (detailModule == null) {
        this.detailModule = new app.di3.DetailScheduleModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new DetailScheduleComponentImpl(travelModule, detailModule, dependencies);
    }
  }

  private static final class DetailScheduleComponentImpl implements DetailScheduleInjector {
    private final DetailScheduleComponentImpl self = this;
    /**
     * Read directly by createScheduleInteractor(), whose inputs have no Provider field.
     */
    private final AppDependencies dependencies;
    private Provider<TimetableApi> timetableApiProvider;
    private Provider<DatabaseRepository> databaseRepositoryProvider;
    private Provider<PreferencesStore> preferencesStoreProvider;
    private Provider<TrainCategoryRepository2> trainCategoryRepository2Provider;
    private Provider<PlaceholderUseCase> placeholderUseCaseProvider;
    /**
     * Memoized schedule repository. detailInteractorProvider is built on top of it.
     */
    private Provider<ScheduleRepository> timetableRepositoryProvider;
    private Provider<ScheduleLoader> detailInteractorProvider;

    private DetailScheduleComponentImpl(TravelModule travelModuleParam, app.di3.DetailScheduleModule detailModuleParam, AppDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      initialize(travelModuleParam, detailModuleParam, dependenciesParam);
    }

    /**
     * Order is required. The three AppDependencies-backed providers come first because both
     * factories take them. trainCategoryRepository2Provider must exist before ServiceFactory and
     * ScheduleRepositoryFactory receive it, or they would get null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TravelModule travelModuleParam, final app.di3.DetailScheduleModule detailModuleParam, final AppDependencies dependenciesParam) {
      this.timetableApiProvider = new TimetableApiProvider(dependenciesParam);
      this.databaseRepositoryProvider = new DatabaseRepositoryProvider(dependenciesParam);
      this.preferencesStoreProvider = new PreferencesStoreProvider(dependenciesParam);
      this.trainCategoryRepository2Provider = DoubleCheck.provider(DbRepositoryFactory.create(travelModuleParam, timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider));
      this.placeholderUseCaseProvider = DoubleCheck.provider(ServiceFactory.create(travelModuleParam, trainCategoryRepository2Provider));
      // ScheduleRepositoryFactory takes the TrainCategoryRepository2 provider as well as the session and
      // database providers.
      this.timetableRepositoryProvider = DoubleCheck.provider(app.di3.SearchFactory.create(detailModuleParam, timetableApiProvider, databaseRepositoryProvider, trainCategoryRepository2Provider));
      // Depends on timetableRepositoryProvider, so it is assigned last.
      this.detailInteractorProvider = DoubleCheck.provider(app.di3.DetailFactory.create(detailModuleParam, timetableRepositoryProvider));
    }

    @Override
    public void inject(DetailSchedulePresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * The placeholder use case and the schedule loader come from memoized providers and are shared
     * across injections on this component. The SettingsInteractor is new each time.
     */
    private DetailSchedulePresenter injectPresenter(DetailSchedulePresenter instance) {
      DetailSchedulePresenterInjector.injectPlaceholderUseCase(instance, placeholderUseCaseProvider.get());
      DetailSchedulePresenterInjector.injectScheduleLoader(instance, detailInteractorProvider.get());
      DetailSchedulePresenterInjector.injectSettingsInteractor(instance, createScheduleInteractor());
      return instance;
    }

    /**
     * Each call checks appSettingsRepository(), cashbackManager() and context() for null in that
     * order, and throws NullPointerException on the first null.
     */
    private SettingsInteractor createScheduleInteractor() {
      return new SettingsInteractor(Preconditions.checkNotNullFromComponent(dependencies.appSettingsRepository()), Preconditions.checkNotNullFromComponent(dependencies.cashbackManager()), Preconditions.checkNotNullFromComponent(dependencies.context()));
    }

    /**
     * Each get() calls timetableApi() again; this adapter caches nothing.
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
     * Adapter over preferencesStore(). It is used only by the train category repository factory.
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
  }
}
