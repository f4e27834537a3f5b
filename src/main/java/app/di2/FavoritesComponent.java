/*
 * Builds the injector for the favorites screen and the widget service. initialize() creates
 * adapters over AppDependencies and a memoized favorites repository from them. It then builds a
 * memoized FavoritesInteractor that combines that repository with the widget updater adapter.
 * Because the interactor is memoized, the presenter, the service and favoritesInteractor() callers
 * of one component all receive the same instance. A component from another builder() call gets its
 * own.
 */
package app.di2;

import app.error.TimetableApi;
import app.checkout.FavoritesInteractor;
import favorites.FavoritesPresenterInjector;
import app.storage.PreferencesStore;
import app.repository.FavoritesRepository;
import app.calretec.CalreTec;
import app.calretec.WidgetInjector;

import app.di3.FavoritesModule;
import app.di3.PresenterProvider;
import app.di3.ScheduleServiceProvider;

import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.presentation.favorites.FavoritesPresenter;
import io.welleria.android.timetable.presentation.widget.CalreTecService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Serves two targets, FavoritesPresenter and CalreTecService. It also exposes the widget
 * and the interactor directly through the injector.
 */
public final class FavoritesComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FavoritesModule repositoryModule;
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
     * Defaults the FavoritesModule, then throws IllegalStateException if AppDependencies was never
     * set.
     */
    public FavoritesInjector build() {
      if (repositoryModule == null) {
        this.repositoryModule = new FavoritesModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new FavoritesComponentImpl(repositoryModule, dependencies);
    }
  }

  private static final class FavoritesComponentImpl implements FavoritesInjector {
    private final FavoritesComponentImpl self = this;
    private final AppDependencies dependencies;
    private Provider<TimetableApi> timetableApiProvider;
    private Provider<DatabaseRepository> databaseRepositoryProvider;
    private Provider<PreferencesStore> preferencesStoreProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    /**
     * Memoized. The first get() runs the ScheduleServiceProvider factory, and later get() calls
     * return the same repository.
     */
    private Provider<FavoritesRepository> favoritesUseCaseProvider;
    /**
     * A plain adapter that is not memoized, so the interactor factory receives a provider that
     * reads calreTec() on each get().
     */
    private Provider<CalreTec> widgetUpdaterProvider;
    private Provider<FavoritesInteractor> favoritesInteractorProvider;

    private FavoritesComponentImpl(FavoritesModule repositoryModuleParam, AppDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      initialize(repositoryModuleParam, dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FavoritesModule repositoryModuleParam, final AppDependencies dependenciesParam) {
      this.timetableApiProvider = new TimetableApiProvider(dependenciesParam);
      this.databaseRepositoryProvider = new DatabaseRepositoryProvider(dependenciesParam);
      this.preferencesStoreProvider = new PreferencesStoreProvider(dependenciesParam);
      this.deviceInfoProvider = new DeviceInfoProvider(dependenciesParam);
      this.favoritesUseCaseProvider = DoubleCheck.provider(ScheduleServiceProvider.create(repositoryModuleParam, timetableApiProvider, databaseRepositoryProvider, preferencesStoreProvider, deviceInfoProvider));
      this.widgetUpdaterProvider = new WidgetUpdaterProvider(dependenciesParam);
      // Assigned after favoritesUseCaseProvider and widgetUpdaterProvider, because it receives
      // both as arguments.
      this.favoritesInteractorProvider = DoubleCheck.provider(PresenterProvider.create(repositoryModuleParam, favoritesUseCaseProvider, widgetUpdaterProvider));
    }

    @Override
    public void inject(FavoritesPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * The interactor is the shared memoized one. router() and analytics() are read from
     * AppDependencies and null-checked on each injection.
     */
    private FavoritesPresenter injectPresenter(FavoritesPresenter instance) {
      FavoritesPresenterInjector.injectInteractor(instance, favoritesInteractorProvider.get());
      FavoritesPresenterInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      FavoritesPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.analytics()));
      return instance;
    }

    @Override
    public void inject(CalreTecService calreTecService) {
      injectService(calreTecService);
    }

    /**
     * The service gets the same memoized FavoritesInteractor as the presenter.
     */
    private CalreTecService injectService(CalreTecService instance) {
      WidgetInjector.injectFavoritesInteractor(instance, favoritesInteractorProvider.get());
      return instance;
    }

    /**
     * Calls calreTec() directly instead of going through widgetUpdaterProvider. Both paths
     * end at the same accessor.
     */
    @Override
    public CalreTec widgetUpdater() {
      return Preconditions.checkNotNullFromComponent(dependencies.calreTec());
    }

    /**
     * Exposes the memoized interactor, so callers outside injection share it with the injected
     * targets.
     */
    @Override
    public FavoritesInteractor favoritesInteractor() {
      return favoritesInteractorProvider.get();
    }

    /**
     * Adapter over timetableApi(). It holds only the dependencies reference.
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
     * Adapter over databaseRepository(). It is read again on each get().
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
     * Adapter over preferencesStore(). It is read again on each get().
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
     * Adapter over deviceInfo(). It is used only by the favorites repository factory.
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
     * Reads calreTec() on every get(). Nothing is kept.
     */
    private static final class WidgetUpdaterProvider implements Provider<CalreTec> {
      private final AppDependencies dependencies;

      WidgetUpdaterProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CalreTec get() {
        return Preconditions.checkNotNullFromComponent(dependencies.calreTec());
      }
    }
  }
}
