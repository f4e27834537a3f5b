/*
 * Dagger factory for PartnersRepository: get() resolves the service provider and then the database
 * provider, and builds a new repository from them each time.
 */
package cashback;

import cashback2.CashBackService;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.source.db.DatabaseRepository;

/**
 * Builds a new PartnersRepository from its constructor inputs on each get(); nothing is cached here.
 */
public final class PartnersRepositoryFactory implements Factory<PartnersRepository> {
  private final Provider<CashBackService> apiProvider;

  private final Provider<DatabaseRepository> databaseProvider;

  public PartnersRepositoryFactory(Provider<CashBackService> apiProvider, Provider<DatabaseRepository> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PartnersRepository get() {
    // Called anew for every request; the repository is never kept here.
    return newInstance(apiProvider.get(), databaseProvider.get());
  }

  public static PartnersRepositoryFactory create(Provider<CashBackService> apiProvider, Provider<DatabaseRepository> databaseProvider) {
    return new PartnersRepositoryFactory(apiProvider, databaseProvider);
  }

  /**
   * Constructs from ready values, bypassing the providers.
   */
  public static PartnersRepository newInstance(CashBackService api, DatabaseRepository database) {
    return new PartnersRepository(api, database);
  }
}
