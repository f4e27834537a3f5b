package app.di3;

import app.repository.PassengerRepository;
import app.checkout.ExpressPassengerStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ExpressPassengerStore from ExpressPassengersModule.provideExpressPassengersUseCase,
 * fed by a PassengerRepository provider.
 */
@SuppressWarnings("all")
public final class ExpressPassengerStoreProvider implements Factory<ExpressPassengerStore> {
  private final ExpressPassengersModule module;

  private final Provider<PassengerRepository> modelProvider;

  public ExpressPassengerStoreProvider(ExpressPassengersModule module,
      Provider<PassengerRepository> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ExpressPassengerStoreProvider create(ExpressPassengersModule module,
      Provider<PassengerRepository> modelProvider) {
    return new ExpressPassengerStoreProvider(module, modelProvider);
  }

  public static ExpressPassengerStore provideExpressPassengerStore(ExpressPassengersModule instance,
      PassengerRepository model) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpressPassengersUseCase(model));
  }

  @Override
  public ExpressPassengerStore get() {
    // Keeps no instance, so every call queries the repository provider and the module again.
    return provideExpressPassengerStore(module, modelProvider.get());
  }
}
