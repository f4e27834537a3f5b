package app.di3;

import app.repository.PassengerRepository;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import si.a_2;

/**
 * Same PassengerRepository type as RepositoryProviderFactory, but built by ExpressModule; keep the
 * two apart when wiring a component.
 */
public final class RepositoryFactory implements d_2<PassengerRepository> {
  private final ExpressModule module;

  private final a_2<DatabaseRepository> databaseRepositoryProvider;

  public RepositoryFactory(ExpressModule module,
      a_2<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static RepositoryFactory create(ExpressModule module,
      a_2<DatabaseRepository> databaseRepositoryProvider) {
    return new RepositoryFactory(module, databaseRepositoryProvider);
  }

  public static PassengerRepository provideRepository(ExpressModule module,
      DatabaseRepository databaseRepository) {
    return i_2.f(module.provideExpressPassengersRepository(databaseRepository));
  }

  @Override
  public PassengerRepository get() {
    return provideRepository(module, databaseRepositoryProvider.get());
  }
}
