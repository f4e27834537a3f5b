/*
 * Combines a CashBackTransactionRepository with the CashBackStorage that several cash-back
 * factories also take. It resolves both providers on every get() and calls newInstance, the only
 * place the constructor runs.
 */
package app.domain;

import app.cashback2.CashbackTransactionsInteractor;
import cashback.CashBackStorage;
import cashback.CashBackTransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CashbackTransactionsInteractor from its constructor inputs on each get(); nothing is cached here.
 */
public final class CashbackTransactionsInteractorFactory implements Factory<CashbackTransactionsInteractor> {
  private final Provider<CashBackTransactionRepository> repoProvider;

  private final Provider<CashBackStorage> baseRepositoryProvider;

  public CashbackTransactionsInteractorFactory(Provider<CashBackTransactionRepository> repoProvider, Provider<CashBackStorage> baseRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public CashbackTransactionsInteractor get() {
    // The repository provider is resolved before the storage provider; an exception from either
    // leaves no interactor built.
    return newInstance(repoProvider.get(), baseRepositoryProvider.get());
  }

  public static CashbackTransactionsInteractorFactory create(Provider<CashBackTransactionRepository> repoProvider, Provider<CashBackStorage> baseRepositoryProvider) {
    return new CashbackTransactionsInteractorFactory(repoProvider, baseRepositoryProvider);
  }

  /**
   * Static and provider-free, for callers that already hold both objects.
   */
  public static CashbackTransactionsInteractor newInstance(CashBackTransactionRepository repo, CashBackStorage baseRepository) {
    return new CashbackTransactionsInteractor(repo, baseRepository);
  }
}
