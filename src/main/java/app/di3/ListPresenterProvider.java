/*
 * Produces a TicketActivationInteractor by handing a TicketRepository to
 * TicketActivateModule.provideTicketActivateUseCase. CourseProvider builds that repository type
 * from the same module class, so the two factories can form a chain: API and settings, then
 * repository, then interactor.
 */
package app.di3;

import app.checkout.TicketActivationInteractor;
import app.repository.TicketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ListPresenterProvider implements Factory<TicketActivationInteractor> {
  private final TicketActivateModule module;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  public ListPresenterProvider(TicketActivateModule module,
      Provider<TicketRepository> ticketRepositoryProvider) {
    this.module = module;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  public static ListPresenterProvider create(TicketActivateModule module,
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new ListPresenterProvider(module, ticketRepositoryProvider);
  }

  /**
   * Static variant for a resolved repository; a null use case from the module throws
   * NullPointerException.
   */
  public static TicketActivationInteractor provideTicketActivationInteractor(TicketActivateModule module,
      TicketRepository ticketRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideTicketActivateUseCase(ticketRepository));
  }

  @Override
  public TicketActivationInteractor get() {
    return provideTicketActivationInteractor(module, ticketRepositoryProvider.get());
  }
}
