package app.di3;

import app.checkout.TalvoVoInteractor;
import app.repository.OrderReturnState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TalvoVoInteractorFactory implements Factory<TalvoVoInteractor> {
  private final TalvoVoModule module;

  private final Provider<OrderReturnState> routeInfoProvider;

  public TalvoVoInteractorFactory(TalvoVoModule module,
      Provider<OrderReturnState> routeInfoProvider) {
    this.module = module;
    this.routeInfoProvider = routeInfoProvider;
  }

  public static TalvoVoInteractorFactory create(TalvoVoModule module,
      Provider<OrderReturnState> routeInfoProvider) {
    return new TalvoVoInteractorFactory(module, routeInfoProvider);
  }

  /**
   * Wraps OrderReturnState in TalvoVoInteractor; each get() resolves the state again, so any
   * reuse depends on that provider.
   */
  public static TalvoVoInteractor provideTalvoVoInteractor(TalvoVoModule module,
      OrderReturnState routeManager) {
    return Preconditions.checkNotNullFromProvides(module.provideTalvoVoUseCase(routeManager));
  }

  @Override
  public TalvoVoInteractor get() {
    return provideTalvoVoInteractor(module, routeInfoProvider.get());
  }
}
