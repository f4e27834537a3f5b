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
public final class ScheduleProvider implements Factory<PaymentInteractor> {
  private final PaymentModule module;

  private final Provider<PaymentRepository> modelProvider;

  /**
   * Yields the CreatedOrdersStore, the use case's second argument.
   */
  private final Provider<CreatedOrdersStore> deviceInfoProvider;

  public ScheduleProvider(PaymentModule module, Provider<PaymentRepository> modelProvider,
      Provider<CreatedOrdersStore> deviceInfoProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static ScheduleProvider create(PaymentModule module,
      Provider<PaymentRepository> modelProvider,
      Provider<CreatedOrdersStore> deviceInfoProvider) {
    return new ScheduleProvider(module, modelProvider, deviceInfoProvider);
  }

  public static PaymentInteractor provideSchedule(PaymentModule module, PaymentRepository model,
      CreatedOrdersStore deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentUseCase(model, deviceInfo));
  }

  @Override
  public PaymentInteractor get() {
    // The repository is fetched before the store on each call; nothing is cached.
    return provideSchedule(module, modelProvider.get(), deviceInfoProvider.get());
  }
}
