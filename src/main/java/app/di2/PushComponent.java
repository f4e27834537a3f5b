/*
 * Builds the injector for the info screen and three ticket-activation help presenters. Only
 * InfoPresenter uses the provider graph: a plain adapter over pushRepository() feeds a memoized
 * PushCountInteractor. The other three targets receive just router() from AppDependencies,
 * null-checked at each injection.
 */
package app.di2;

import app.checkout.PushCountInteractor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import timetable.express.InfoInjector;
import app.markers.NfcQrActivateInjector;
import app.common.TurnstilePresenterInjector;
import paymentresult.di.ValidatorActivateInjector;

import app.di3.PushModule2;
import app.di3.PushPresenterProvider;

import io.welleria.android.timetable.data.repository.PushRepository;
import io.welleria.android.timetable.presentation.info.InfoPresenter;
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.NfcQrActivatePresenter;
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile.TurnstileActivatePresenter;
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator.ValidatorActivatePresenter;

public final class PushComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PushModule2 pushModule;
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
     * Defaults PushModule2, then throws IllegalStateException if AppDependencies was never set.
     */
    public PushInjector build() {
      if (pushModule == null) {
        this.pushModule = new PushModule2();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new PushComponentImpl(pushModule, dependencies);
    }
  }

  private static final class PushComponentImpl implements PushInjector {
    private final PushComponentImpl self = this;
    private final AppDependencies dependencies;
    /**
     * Not memoized. Each get() asks AppDependencies again.
     */
    private Provider<PushRepository> pushRepositoryProvider;
    /**
     * Memoized. It is created on the first InfoPresenter injection and reused for later ones on
     * this component.
     */
    private Provider<PushCountInteractor> pushInteractorProvider;

    private PushComponentImpl(PushModule2 pushModuleParam, AppDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      initialize(pushModuleParam, dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PushModule2 pushModuleParam, final AppDependencies dependenciesParam) {
      // The repository adapter must exist before the interactor factory receives it, or that
      // factory would get null.
      this.pushRepositoryProvider = new PushRepositoryProvider(dependenciesParam);
      this.pushInteractorProvider = DoubleCheck.provider(PushPresenterProvider.create(pushModuleParam, pushRepositoryProvider));
    }

    @Override
    public void inject(InfoPresenter presenter) {
      injectInfoPresenter(presenter);
    }

    private InfoPresenter injectInfoPresenter(InfoPresenter instance) {
      InfoInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      InfoInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.analytics()));
      InfoInjector.injectPushCountInteractor(instance, pushInteractorProvider.get());
      return instance;
    }

    @Override
    public void inject(NfcQrActivatePresenter presenter) {
      injectNfcQrPresenter(presenter);
    }

    /**
     * Needs only the router, so injecting this presenter creates nothing from the provider graph.
     */
    private NfcQrActivatePresenter injectNfcQrPresenter(NfcQrActivatePresenter instance) {
      NfcQrActivateInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      return instance;
    }

    @Override
    public void inject(TurnstileActivatePresenter turnstileActivatePresenter) {
      injectTurnstilePresenter(turnstileActivatePresenter);
    }

    private TurnstileActivatePresenter injectTurnstilePresenter(TurnstileActivatePresenter instance) {
      TurnstilePresenterInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      return instance;
    }

    @Override
    public void inject(ValidatorActivatePresenter validatorActivatePresenter) {
      injectValidatorPresenter(validatorActivatePresenter);
    }

    private ValidatorActivatePresenter injectValidatorPresenter(ValidatorActivatePresenter instance) {
      ValidatorActivateInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      return instance;
    }

    /**
     * Adapter over pushRepository(). It stores only the dependencies reference.
     */
    private static final class PushRepositoryProvider implements Provider<PushRepository> {
      private final AppDependencies dependencies;

      PushRepositoryProvider(AppDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PushRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.pushRepository());
      }
    }
  }
}
