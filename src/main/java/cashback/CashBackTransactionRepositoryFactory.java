/*
 * Dagger factory for CashBackTransactionRepository: get() asks the service provider, then the
 * database provider, and passes both to the constructor, giving a new repository on each call.
 */
package cashback;

import cashback2.CashBackService;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.source.db.DatabaseRepository;

/**
 * Builds a new CashBackTransactionRepository from its constructor inputs on each get(); nothing is cached here.
 */
public final class CashBackTransactionRepositoryFactory implements Factory<CashBackTransactionRepository> {
  private final Provider<CashBackService> apiProvider;

  private final Provider<DatabaseRepository> databaseProvider;

  public CashBackTransactionRepositoryFactory(Provider<CashBackService> apiProvider, Provider<DatabaseRepository> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CashBackTransactionRepository get() {
    // No caching here; any sharing of instances is up to the providers.
    return newInstance(apiProvider.get(), databaseProvider.get());
  }

  public static CashBackTransactionRepositoryFactory create(Provider<CashBackService> apiProvider, Provider<DatabaseRepository> databaseProvider) {
    return new CashBackTransactionRepositoryFactory(apiProvider, databaseProvider);
  }

  /**
   * Direct construction from ready values, for callers that hold no providers.
   */
  public static CashBackTransactionRepository newInstance(CashBackService api, DatabaseRepository database) {
    return new CashBackTransactionRepository(api, database);
  }
}
