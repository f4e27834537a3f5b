/*
 * Uses the same construction as RepositoryFactory but goes through ExpressPassengersModule: a
 * DatabaseRepository goes into provideExpressPassengersRepository and comes out as
 * PassengerRepository. The static provideRepository shares its name with RepositoryFactory's, but
 * it belongs to a different class and takes a different module type, so callers choose by class.
 */
package app.di3;

import app.repository.PassengerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<PassengerRepository> {
  private final ExpressPassengersModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public RepositoryProviderFactory(ExpressPassengersModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static RepositoryProviderFactory create(ExpressPassengersModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new RepositoryProviderFactory(module, databaseRepositoryProvider);
  }

  public static PassengerRepository provideRepository(ExpressPassengersModule module,
      DatabaseRepository databaseRepository) {
    // The module method has the same name as ExpressModule's; only the receiver type differs.
    return Preconditions.checkNotNullFromProvides(module.provideExpressPassengersRepository(databaseRepository));
  }

  @Override
  public PassengerRepository get() {
    return provideRepository(module, databaseRepositoryProvider.get());
  }
}
