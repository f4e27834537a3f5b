package app.di3;

import app.repository.PassengerRepository;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import si.a_2;

/**
 * Same PassengerRepository type as RepositoryFactory, but from ExpressPassengersModule; keep the
 * two apart when wiring a component.
 */
public final class RepositoryProviderFactory implements d_2<PassengerRepository> {
  private final ExpressPassengersModule module;

  private final a_2<DatabaseRepository> databaseRepositoryProvider;

  public RepositoryProviderFactory(ExpressPassengersModule module,
      a_2<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static RepositoryProviderFactory create(ExpressPassengersModule module,
      a_2<DatabaseRepository> databaseRepositoryProvider) {
    return new RepositoryProviderFactory(module, databaseRepositoryProvider);
  }

  public static PassengerRepository provideRepository(ExpressPassengersModule module,
      DatabaseRepository databaseRepository) {
    return i_2.f(module.provideExpressPassengersRepository(databaseRepository));
  }

  @Override
  public PassengerRepository get() {
    return provideRepository(module, databaseRepositoryProvider.get());
  }
}
