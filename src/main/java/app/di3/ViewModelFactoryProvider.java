/*
 * Supplies an ExpressPassengerStore from ExpressPassengersModule.provideExpressPassengersUseCase,
 * given a PassengerRepository fetched from its provider on each get. The constructor and create
 * only store the module and the provider.
 */
package app.di3;

import app.repository.PassengerRepository;
import app.checkout.ExpressPassengerStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ViewModelFactoryProvider implements Factory<ExpressPassengerStore> {
  private final ExpressPassengersModule module;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public ViewModelFactoryProvider(ExpressPassengersModule module,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    this.module = module;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static ViewModelFactoryProvider create(ExpressPassengersModule module,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new ViewModelFactoryProvider(module, passengerRepositoryProvider);
  }

  /**
   * Static variant for a resolved repository; checkNotNullFromProvides throws NullPointerException
   * if the module returns null.
   */
  public static ExpressPassengerStore provideExpressPassengerStore(ExpressPassengersModule instance,
      PassengerRepository passengerRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpressPassengersUseCase(passengerRepository));
  }

  @Override
  public ExpressPassengerStore get() {
    // Every call resolves the repository again and calls the module again, with nothing cached
    // here.
    return provideExpressPassengerStore(module, passengerRepositoryProvider.get());
  }
}
