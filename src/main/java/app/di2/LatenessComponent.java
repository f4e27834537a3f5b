/*
 * Builds one injector that serves six lateness presenters. The only provider chain runs from the
 * timetable API adapter to a memoized LatenessRepository and then a memoized LatenessInteractor.
 * Each presenter that takes the interactor therefore receives the same instance from one
 * component. Everything else comes straight from AppDependencies accessors and is null-checked on
 * each injection. The targets differ in which of router(), context(), analytics(),
 * stationsUseCase() and resourceProvider() they receive.
 */
package app.di2;

import app.error.TimetableApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.checkout.LatenessInteractor;
import app.timetable.stationsearch.GetNewLatenessChooseDateInjector;
import lateness.GetNewLatenessChooseTrainInjector;
import express.cartypes.state.LatenessGetRefPresenterInjector;
import lateness.menu.LatenessMenuPresenterInjector;
import app.lateness.LatenessListInjector;
import app.lateness.email.LatenessSendEmailPresenterInjector;

import app.di3.LatenessModule;
import app.di3.LatenessPresenterProvider;
import app.di3.LatenessRepositoryProvider;

import io.welleria.android.timetable.data.repository.LatenessRepository;
import io.welleria.android.timetable.presentation.info.lateness.LatenessMenuPresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate.GetNewLatenessChooseDatePresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainPresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.getref.LatenessGetRefPresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail.LatenessSendEmailPresenter;
import io.welleria.android.timetable.presentation.info.lateness.list.LatenessListPresenter;

public final class LatenessComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LatenessModule latenessModule;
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
     * Returns the LatenessEvent interface. It throws IllegalStateException when appDependencies()
     * was not set.
     */
    public LatenessEvent build() {
      if (latenessModule == null) {
        this.latenessModule = new LatenessModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppDependencies.class);
      return new LatenessComponentImpl(latenessModule, dependencies);
    }
  }

  private static final class LatenessComponentImpl implements LatenessEvent {
    private final LatenessComponentImpl self = this;
    private final AppDependencies dependencies;
    /**
     * The only adapter in this component. Other AppDependencies values are read inline in the
     * inject methods.
     */
    private Provider<TimetableApi> timetableApiProvider;
    private Provider<LatenessRepository> latenessRepositoryProvider;
    private Provider<LatenessInteractor> latenessInteractorProvider;

    private LatenessComponentImpl(LatenessModule latenessModuleParam, AppDependencies dependenciesParam) {
      dependencies = dependenciesParam;
      initialize(latenessModuleParam, dependenciesParam);
    }

    /**
     * timetableApiProvider must be assigned before the LatenessRepository factory, and that provider
     * before the LatenessInteractor factory. Each later call receives the earlier field's current
     * value.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LatenessModule latenessModuleParam, final AppDependencies dependenciesParam) {
      this.timetableApiProvider = new TimetableApiProvider(dependenciesParam);
      this.latenessRepositoryProvider = DoubleCheck.provider(LatenessRepositoryProvider.create(latenessModuleParam, timetableApiProvider));
      this.latenessInteractorProvider = DoubleCheck.provider(LatenessPresenterProvider.create(latenessModuleParam, latenessRepositoryProvider));
    }

    @Override
    public void inject(LatenessMenuPresenter presenter) {
      injectMenuPresenter(presenter);
    }

    /**
     * Takes no interactor, so injecting only this presenter does not trigger creation of the
     * lateness repository.
     */
    private LatenessMenuPresenter injectMenuPresenter(LatenessMenuPresenter instance) {
      LatenessMenuPresenterInjector.injectLatenessRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      LatenessMenuPresenterInjector.injectScheduleRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.analytics()));
      return instance;
    }

    @Override
    public void inject(LatenessListPresenter presenter) {
      injectListPresenter(presenter);
    }

    /**
     * The first injection on this component that calls latenessInteractorProvider.get() creates
     * the repository and the interactor. Later calls return the cached ones.
     */
    private LatenessListPresenter injectListPresenter(LatenessListPresenter instance) {
      LatenessListInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      LatenessListInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
      LatenessListInjector.injectLatenessInteractor(instance, latenessInteractorProvider.get());
      return instance;
    }

    @Override
    public void inject(LatenessSendEmailPresenter presenter) {
      injectSendEmailPresenter(presenter);
    }

    /**
     * Shares the memoized interactor with the list and choose-train presenters.
     */
    private LatenessSendEmailPresenter injectSendEmailPresenter(LatenessSendEmailPresenter instance) {
      LatenessSendEmailPresenterInjector.setLatenessUseCase(instance, latenessInteractorProvider.get());
      LatenessSendEmailPresenterInjector.setRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      return instance;
    }

    @Override
    public void inject(LatenessGetRefPresenter presenter) {
      injectGetRefPresenter(presenter);
    }

    /**
     * The only target here that receives resourceProvider().
     */
    private LatenessGetRefPresenter injectGetRefPresenter(LatenessGetRefPresenter instance) {
      LatenessGetRefPresenterInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      LatenessGetRefPresenterInjector.injectRouter(instance, latenessInteractorProvider.get());
      LatenessGetRefPresenterInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
      LatenessGetRefPresenterInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.resourceProvider()));
      return instance;
    }

    @Override
    public void inject(GetNewLatenessChooseDatePresenter presenter) {
      injectChooseDatePresenter(presenter);
    }

    /**
     * Like the menu presenter, this one leaves the lateness providers untouched.
     */
    private GetNewLatenessChooseDatePresenter injectChooseDatePresenter(GetNewLatenessChooseDatePresenter instance) {
      GetNewLatenessChooseDateInjector.injectStationsUseCase(instance, Preconditions.checkNotNullFromComponent(dependencies.stationsUseCase()));
      GetNewLatenessChooseDateInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      return instance;
    }

    @Override
    public void inject(GetNewLatenessChooseTrainPresenter presenter) {
      injectChooseTrainPresenter(presenter);
    }

    /**
     * stationsUseCase() is read for this presenter, as for the choose-date presenter.
     */
    private GetNewLatenessChooseTrainPresenter injectChooseTrainPresenter(GetNewLatenessChooseTrainPresenter instance) {
      GetNewLatenessChooseTrainInjector.injectDateProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.stationsUseCase()));
      GetNewLatenessChooseTrainInjector.injectLatenessInteractor(instance, latenessInteractorProvider.get());
      GetNewLatenessChooseTrainInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.router()));
      return instance;
    }

    /**
     * Adapter over timetableApi(). Each get() calls the accessor again.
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
  }
}
