/*
 * Dagger factory for CashBackTransactionPresenter, which takes a transactions interactor, a
 * registration interactor and a Cicerone Router. get() resolves all three through their providers
 * and passes them to newInstance, which calls the constructor. create is a static wrapper around
 * the constructor.
 */
package transactions;

import app.cashback2.CashbackRegistrationInteractor;
import app.cashback2.CashbackTransactionsInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.transactions.CashBackTransactionPresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds CashBackTransactionPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CashBackTransactionPresenterFactory implements Factory<CashBackTransactionPresenter> {
  /**
   * The providers are kept rather than their values, so whether two presenters share an interactor
   * or a router depends on each provider's scope.
   */
  private final Provider<CashbackTransactionsInteractor> interactorProvider;
  private final Provider<CashbackRegistrationInteractor> registrationProvider;
  private final Provider<Router> routerProvider;

  public CashBackTransactionPresenterFactory(Provider<CashbackTransactionsInteractor> interactorProvider, Provider<CashbackRegistrationInteractor> registrationProvider, Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.registrationProvider = registrationProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CashBackTransactionPresenter get() {
    return newInstance(interactorProvider.get(), registrationProvider.get(), routerProvider.get());
  }

  public static CashBackTransactionPresenterFactory create(Provider<CashbackTransactionsInteractor> interactorProvider, Provider<CashbackRegistrationInteractor> registrationProvider, Provider<Router> routerProvider) {
    return new CashBackTransactionPresenterFactory(interactorProvider, registrationProvider, routerProvider);
  }

  /**
   * Callers that already hold the three objects can build the presenter here without providers.
   */
  public static CashBackTransactionPresenter newInstance(CashbackTransactionsInteractor interactor, CashbackRegistrationInteractor registration, Router router) {
    return new CashBackTransactionPresenter(interactor, registration, router);
  }
}
