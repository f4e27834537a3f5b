/*
 * Produces TalvoVoInteractor from an OrderReturnState via TalvoVoModule.provideTalvoVoUseCase. The
 * state type is the one RouteInfoFactory builds from the timetable and reservation APIs through
 * the same module.
 */
package app.di3;

import app.checkout.TalvoVoInteractor;
import app.repository.OrderReturnState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StopFactory implements Factory<TalvoVoInteractor> {
  private final TalvoVoModule module;

  /**
   * OrderReturnState, the type TalvoVoModule builds in RouteInfoFactory.
   */
  private final Provider<OrderReturnState> orderReturnStateProvider;

  public StopFactory(TalvoVoModule module,
      Provider<OrderReturnState> orderReturnStateProvider) {
    this.module = module;
    this.orderReturnStateProvider = orderReturnStateProvider;
  }

  public static StopFactory create(TalvoVoModule module,
      Provider<OrderReturnState> orderReturnStateProvider) {
    return new StopFactory(module, orderReturnStateProvider);
  }

  /**
   * Wraps OrderReturnState in TalvoVoInteractor; each get() resolves the state again, so any
   * reuse depends on that provider.
   */
  public static TalvoVoInteractor provideTalvoVoInteractor(TalvoVoModule module,
      OrderReturnState orderReturnState) {
    // A null interactor from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideTalvoVoUseCase(orderReturnState));
  }

  @Override
  public TalvoVoInteractor get() {
    return provideTalvoVoInteractor(module, orderReturnStateProvider.get());
  }
}
