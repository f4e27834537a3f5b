/*
 * Builds the injector for InfoTicketPresenter. The Builder requires AppDependencies and supplies a
 * default TicketActivateModule. initialize() wraps the timetable API and preferences accessors,
 * builds a memoized ticket repository from them, and builds a memoized TicketActivationInteractor
 * on top of that repository. Injection sets the router from AppDependencies and the shared
 * interactor.
 */
package app.di2;

import app.error.TimetableApi;
import app.checkout.TicketActivationInteractor;
import app.infoticket.InfoTicketPresenterInjector;
import app.storage.PreferencesStore;
import app.repository.TicketRepository;

import app.di3.CourseProvider;
import app.di3.ListPresenterProvider;
import app.di3.TicketActivateModule;

import io.welleria.android.timetable.presentation.showticket.info.InfoTicketPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoTicketComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TicketActivateModule infoTicketModule;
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
     * Throws IllegalStateException if appDependencies() was not called. The module default is
     * filled first.
     */
    public InfoTicketInjector build() {
      if (infoTicketModule == null) {
        this.infoTicketModule = new TicketActivateModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new InfoTicketComponentImpl(infoTicketModule, dependencies);
    }
  }

  private static final class InfoTicketComponentImpl implements InfoTicketInjector {
    private final InfoTicketComponentImpl self = this;
    private final AppDependencies dependencies;
    private Provider<TimetableApi> timetableApiProvider;
    private Provider<PreferencesStore> preferencesStoreProvider;
    private Provider<TicketRepository> ticketRepositoryProvider;
    private Provider<TicketActivationInteractor> infoTicketInteractorProvider;

    private InfoTicketComponentImpl(TicketActivateModule infoTicketModuleParam, AppDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      initialize(infoTicketModuleParam, dependenciesParam);
    }

    /**
     * The two adapters must be assigned before the ticket repository factory receives them, and
     * the repository provider before the interactor factory. Otherwise those factories would get
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TicketActivateModule infoTicketModuleParam, final AppDependencies dependenciesParam) {
      this.timetableApiProvider = new TimetableApiProvider(dependenciesParam);
      this.preferencesStoreProvider = new PreferencesStoreProvider(dependenciesParam);
      this.ticketRepositoryProvider = DoubleCheck.provider(CourseProvider.create(infoTicketModuleParam, timetableApiProvider, preferencesStoreProvider));
      this.infoTicketInteractorProvider = DoubleCheck.provider(ListPresenterProvider.create(infoTicketModuleParam, ticketRepositoryProvider));
    }

    @Override
    public void inject(InfoTicketPresenter presenter) {
      injectPresenter(presenter);
    }

    /**
     * router() is null-checked on every call. The interactor is created on the first injection and
     * reused by later injections on this component.
     */
    private InfoTicketPresenter injectPresenter(InfoTicketPresenter instance) {
      InfoTicketPresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      InfoTicketPresenterInjector.injectTicketActivationInteractor(instance, infoTicketInteractorProvider.get());
      return instance;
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
  }
}
