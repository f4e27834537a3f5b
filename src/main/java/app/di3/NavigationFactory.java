package app.di3;

import app.checkout.ExpressPassengerStore;
import app.repository.PassengerRepository;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * Builds ExpressPassengerStore from a PassengerRepository; two factories here provide that
 * repository type, each from a different module.
 */
public final class NavigationFactory implements d_2<ExpressPassengerStore> {
  private final ExpressModule module;

  private final a_2<PassengerRepository> repositoryProvider;

  public NavigationFactory(ExpressModule module,
      a_2<PassengerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NavigationFactory create(ExpressModule module,
      a_2<PassengerRepository> repositoryProvider) {
    return new NavigationFactory(module, repositoryProvider);
  }

  public static ExpressPassengerStore provideNavigation(ExpressModule module,
      PassengerRepository repository) {
    return i_2.f(module.provideExpressPassengersUseCase(repository));
  }

  @Override
  public ExpressPassengerStore get() {
    return provideNavigation(module, repositoryProvider.get());
  }
}
