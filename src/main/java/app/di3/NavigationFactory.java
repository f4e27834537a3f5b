/*
 * Produces ExpressPassengerStore by passing a PassengerRepository to
 * ExpressModule.provideExpressPassengersUseCase. RepositoryFactory and RepositoryProviderFactory
 * both build PassengerRepository, from ExpressModule and ExpressPassengersModule, and whichever
 * provider is passed to create fills repositoryProvider.
 */
package app.di3;

import app.checkout.ExpressPassengerStore;
import app.repository.PassengerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationFactory implements Factory<ExpressPassengerStore> {
  private final ExpressModule module;

  private final Provider<PassengerRepository> repositoryProvider;

  public NavigationFactory(ExpressModule module,
      Provider<PassengerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NavigationFactory create(ExpressModule module,
      Provider<PassengerRepository> repositoryProvider) {
    return new NavigationFactory(module, repositoryProvider);
  }

  public static ExpressPassengerStore provideExpressPassengerStore(ExpressModule module,
      PassengerRepository repository) {
    // PassengerInfoPresenterFactory takes the resulting store as its first dependency; a null
    // store throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideExpressPassengersUseCase(repository));
  }

  @Override
  public ExpressPassengerStore get() {
    return provideExpressPassengerStore(module, repositoryProvider.get());
  }
}
