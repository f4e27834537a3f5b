package app.di3;

import app.checkout.PaymentInteractor;
import app.repository.CreatedOrdersStore;
import app.repository.PaymentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PaymentInteractor from PaymentModule.providePaymentUseCase, combining the
 * PaymentRepository and the CreatedOrdersStore.
 */
@SuppressWarnings("all")
public final class PaymentInteractorProvider implements Factory<PaymentInteractor> {
  private final PaymentModule module;

  private final Provider<PaymentRepository> modelProvider;

  /**
   * Yields the CreatedOrdersStore, the use case's second argument.
   */
  private final Provider<CreatedOrdersStore> deviceInfoProvider;

  public PaymentInteractorProvider(PaymentModule module, Provider<PaymentRepository> modelProvider,
      Provider<CreatedOrdersStore> deviceInfoProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static PaymentInteractorProvider create(PaymentModule module,
      Provider<PaymentRepository> modelProvider,
      Provider<CreatedOrdersStore> deviceInfoProvider) {
    return new PaymentInteractorProvider(module, modelProvider, deviceInfoProvider);
  }

  public static PaymentInteractor providePaymentInteractor(PaymentModule module, PaymentRepository model,
      CreatedOrdersStore deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentUseCase(model, deviceInfo));
  }

  @Override
  public PaymentInteractor get() {
    // The repository is fetched before the store on each call; nothing is cached.
    return providePaymentInteractor(module, modelProvider.get(), deviceInfoProvider.get());
  }
}
