package app.di3;

import app.checkout.TalvoVoInteractor;
import app.repository.OrderReturnState;
import id.d_2;
import id.i_2;
import si.a_2;

public final class StopFactory implements d_2<TalvoVoInteractor> {
  private final TalvoVoModule module;

  private final a_2<OrderReturnState> routeInfoProvider;

  public StopFactory(TalvoVoModule module,
      a_2<OrderReturnState> routeInfoProvider) {
    this.module = module;
    this.routeInfoProvider = routeInfoProvider;
  }

  public static StopFactory create(TalvoVoModule module,
      a_2<OrderReturnState> routeInfoProvider) {
    return new StopFactory(module, routeInfoProvider);
  }

  /**
   * Wraps OrderReturnState in TalvoVoInteractor; each get() resolves the state again, so any
   * reuse depends on that provider.
   */
  public static TalvoVoInteractor provideStop(TalvoVoModule module,
      OrderReturnState routeManager) {
    return i_2.f(module.provideTalvoVoUseCase(routeManager));
  }

  @Override
  public TalvoVoInteractor get() {
    return provideStop(module, routeInfoProvider.get());
  }
}
