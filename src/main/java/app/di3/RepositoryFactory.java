/*
 * Builds PassengerRepository from a DatabaseRepository via
 * ExpressModule.provideExpressPassengersRepository. RepositoryProviderFactory produces the same
 * type from ExpressPassengersModule, so installing both modules in one component would give Dagger
 * two bindings for the same unqualified type.
 */
package app.di3;

import app.repository.PassengerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PassengerRepository> {
  private final ExpressModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public RepositoryFactory(ExpressModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static RepositoryFactory create(ExpressModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new RepositoryFactory(module, databaseRepositoryProvider);
  }

  public static PassengerRepository provideRepository(ExpressModule module,
      DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideExpressPassengersRepository(databaseRepository));
  }

  @Override
  public PassengerRepository get() {
    // The database repository is requested on each call and handed over unchanged.
    return provideRepository(module, databaseRepositoryProvider.get());
  }
}
