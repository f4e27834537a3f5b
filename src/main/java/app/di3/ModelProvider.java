/*
 * Supplies a PaymentRepository by passing a TimetableApi, resolved on each get, to
 * PaymentModule.providePaymentRepository. ScheduleProvider takes this type together with a
 * CreatedOrdersStore.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.PaymentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ModelProvider implements Factory<PaymentRepository> {
  private final PaymentModule module;

  private final Provider<TimetableApi> sourceProvider;

  public ModelProvider(PaymentModule module, Provider<TimetableApi> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ModelProvider create(PaymentModule module, Provider<TimetableApi> sourceProvider) {
    return new ModelProvider(module, sourceProvider);
  }

  /**
   * Static form for a resolved API; a null return from the module is rejected with a
   * NullPointerException.
   */
  public static PaymentRepository providePaymentRepository(PaymentModule module, TimetableApi source) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentRepository(source));
  }

  @Override
  public PaymentRepository get() {
    return providePaymentRepository(module, sourceProvider.get());
  }
}
