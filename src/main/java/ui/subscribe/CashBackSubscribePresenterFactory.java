/*
 * Dagger factory for the cash-back subscribe presenter: get builds a new presenter each time from
 * the interactor and resource helper that its two providers hand out.
 */
package ui.subscribe;

import app.cashback2.CashbackTransactionsInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.subscribe.CashBackSubscribePresenter;
import util.ResourceHelper;

/**
 * Builds CashBackSubscribePresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CashBackSubscribePresenterFactory implements Factory<CashBackSubscribePresenter> {
  private final Provider<CashbackTransactionsInteractor> interactorProvider;
  private final Provider<ResourceHelper> rmProvider;

  public CashBackSubscribePresenterFactory(Provider<CashbackTransactionsInteractor> interactorProvider, Provider<ResourceHelper> rmProvider) {
    this.interactorProvider = interactorProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public CashBackSubscribePresenter get() {
    // Each call asks both providers again, so whether the presenter shares an interactor or helper
    // with others depends on those providers' scopes.
    return newInstance(interactorProvider.get(), rmProvider.get());
  }

  public static CashBackSubscribePresenterFactory create(Provider<CashbackTransactionsInteractor> interactorProvider, Provider<ResourceHelper> rmProvider) {
    return new CashBackSubscribePresenterFactory(interactorProvider, rmProvider);
  }

  /**
   * Builds a presenter from values already in hand, without providers.
   */
  public static CashBackSubscribePresenter newInstance(CashbackTransactionsInteractor interactor, ResourceHelper rm) {
    return new CashBackSubscribePresenter(interactor, rm);
  }
}
