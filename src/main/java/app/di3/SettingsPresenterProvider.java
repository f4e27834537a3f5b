/*
 * Builds an OrderPaymentUseCase through PaymentMethodsModule.providePaymentMethodsUseCase from
 * four inputs: a BenefitRepository, a CreatedOrdersStore, a PaymentInteractor and a
 * BenefitsUseCase. The constructor and create only store the providers. get resolves them in that
 * order and forwards the results to the static provideOrderPaymentUseCase, which rejects a null
 * module result. It sits above other factories here: InteractorProvider yields the
 * BenefitRepository type and ScheduleProvider yields the PaymentInteractor type.
 */
package app.di3;

import app.checkout.BenefitsUseCase;
import app.checkout.OrderPaymentUseCase;
import app.checkout.PaymentInteractor;
import app.repository.BenefitRepository;
import app.repository.CreatedOrdersStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SettingsPresenterProvider implements Factory<OrderPaymentUseCase> {
  private final PaymentMethodsModule module;

  private final Provider<BenefitRepository> benefitRepositoryProvider;

  private final Provider<CreatedOrdersStore> createdOrdersStoreProvider;

  /**
   * If ScheduleProvider backs this provider, resolving it first resolves a PaymentRepository and a
   * CreatedOrdersStore of its own.
   */
  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<BenefitsUseCase> benefitsUseCaseProvider;

  public SettingsPresenterProvider(PaymentMethodsModule module,
      Provider<BenefitRepository> benefitRepositoryProvider,
      Provider<CreatedOrdersStore> createdOrdersStoreProvider, Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<BenefitsUseCase> benefitsUseCaseProvider) {
    this.module = module;
    this.benefitRepositoryProvider = benefitRepositoryProvider;
    this.createdOrdersStoreProvider = createdOrdersStoreProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.benefitsUseCaseProvider = benefitsUseCaseProvider;
  }

  public static SettingsPresenterProvider create(PaymentMethodsModule module,
      Provider<BenefitRepository> benefitRepositoryProvider,
      Provider<CreatedOrdersStore> createdOrdersStoreProvider, Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<BenefitsUseCase> benefitsUseCaseProvider) {
    return new SettingsPresenterProvider(module, benefitRepositoryProvider, createdOrdersStoreProvider, paymentInteractorProvider, benefitsUseCaseProvider);
  }

  /**
   * Callable with resolved instances; it throws NullPointerException through
   * checkNotNullFromProvides if providePaymentMethodsUseCase returns null.
   */
  public static OrderPaymentUseCase provideOrderPaymentUseCase(PaymentMethodsModule module,
      BenefitRepository benefitRepository, CreatedOrdersStore createdOrdersStore,
      PaymentInteractor paymentInteractor, BenefitsUseCase benefitsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodsUseCase(benefitRepository, createdOrdersStore, paymentInteractor, benefitsUseCase));
  }

  @Override
  public OrderPaymentUseCase get() {
    // All four providers are queried again on every call, and the module method runs again each
    // time.
    return provideOrderPaymentUseCase(module, benefitRepositoryProvider.get(), createdOrdersStoreProvider.get(), paymentInteractorProvider.get(), benefitsUseCaseProvider.get());
  }
}
