/*
 * Builds a PaymentInteractor from PaymentModule.providePaymentUseCase using a PaymentRepository
 * and a CreatedOrdersStore. ModelProvider supplies the repository type from the same module class.
 * get resolves the repository, then the store, and delegates to the static
 * providePaymentInteractor. SettingsPresenterProvider takes a PaymentInteractor provider.
 */
package app.di3;

import app.checkout.PaymentInteractor;
import app.repository.CreatedOrdersStore;
import app.repository.PaymentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScheduleProvider implements Factory<PaymentInteractor> {
  private final PaymentModule module;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CreatedOrdersStore> createdOrdersStoreProvider;

  public ScheduleProvider(PaymentModule module, Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CreatedOrdersStore> createdOrdersStoreProvider) {
    this.module = module;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.createdOrdersStoreProvider = createdOrdersStoreProvider;
  }

  public static ScheduleProvider create(PaymentModule module,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CreatedOrdersStore> createdOrdersStoreProvider) {
    return new ScheduleProvider(module, paymentRepositoryProvider, createdOrdersStoreProvider);
  }

  /**
   * Static form for resolved values; a null module result raises NullPointerException through
   * checkNotNullFromProvides.
   */
  public static PaymentInteractor providePaymentInteractor(PaymentModule module, PaymentRepository paymentRepository,
      CreatedOrdersStore createdOrdersStore) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentUseCase(paymentRepository, createdOrdersStore));
  }

  @Override
  public PaymentInteractor get() {
    return providePaymentInteractor(module, paymentRepositoryProvider.get(), createdOrdersStoreProvider.get());
  }
}
