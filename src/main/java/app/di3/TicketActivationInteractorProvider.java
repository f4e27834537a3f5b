package app.di3;

import app.checkout.TicketActivationInteractor;
import app.repository.TicketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a TicketActivationInteractor from TicketActivateModule.provideTicketActivateUseCase,
 * wrapping the TicketRepository its provider returns.
 */
@SuppressWarnings("all")
public final class TicketActivationInteractorProvider implements Factory<TicketActivationInteractor> {
  private final TicketActivateModule module;

  private final Provider<TicketRepository> courseProvider;

  public TicketActivationInteractorProvider(TicketActivateModule module,
      Provider<TicketRepository> courseProvider) {
    this.module = module;
    this.courseProvider = courseProvider;
  }

  public static TicketActivationInteractorProvider create(TicketActivateModule module,
      Provider<TicketRepository> courseProvider) {
    return new TicketActivationInteractorProvider(module, courseProvider);
  }

  public static TicketActivationInteractor provideTicketActivationInteractor(TicketActivateModule module,
      TicketRepository course) {
    return Preconditions.checkNotNullFromProvides(module.provideTicketActivateUseCase(course));
  }

  @Override
  public TicketActivationInteractor get() {
    // Each call re-queries the repository provider and the module; no interactor is kept.
    return provideTicketActivationInteractor(module, courseProvider.get());
  }
}
