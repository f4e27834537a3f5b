package app.di3;

import app.checkout.BenefitsUseCase;
import app.checkout.OrderPaymentUseCase;
import app.checkout.PaymentInteractor;
import app.repository.BenefitRepository;
import app.repository.CreatedOrdersStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an OrderPaymentUseCase from PaymentMethodsModule.providePaymentMethodsUseCase,
 * combining BenefitRepository, CreatedOrdersStore, PaymentInteractor and BenefitsUseCase.
 */
@SuppressWarnings("all")
public final class OrderPaymentUseCaseProvider implements Factory<OrderPaymentUseCase> {
  private final PaymentMethodsModule module;

  private final Provider<BenefitRepository> interactorProvider;

  private final Provider<CreatedOrdersStore> sourceProvider;

  private final Provider<PaymentInteractor> routerProvider;

  private final Provider<BenefitsUseCase> formatterProvider;

  /**
   * All four inputs are wrapped in providers, so none is built when this factory is created.
   */
  public OrderPaymentUseCaseProvider(PaymentMethodsModule module,
      Provider<BenefitRepository> interactorProvider,
      Provider<CreatedOrdersStore> sourceProvider, Provider<PaymentInteractor> routerProvider,
      Provider<BenefitsUseCase> formatterProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.sourceProvider = sourceProvider;
    this.routerProvider = routerProvider;
    this.formatterProvider = formatterProvider;
  }

  public static OrderPaymentUseCaseProvider create(PaymentMethodsModule module,
      Provider<BenefitRepository> interactorProvider,
      Provider<CreatedOrdersStore> sourceProvider, Provider<PaymentInteractor> routerProvider,
      Provider<BenefitsUseCase> formatterProvider) {
    return new OrderPaymentUseCaseProvider(module, interactorProvider, sourceProvider, routerProvider, formatterProvider);
  }

  /**
   * Argument order must match providePaymentMethodsUseCase: repository, store, interactor, then
   * benefits use case.
   */
  public static OrderPaymentUseCase provideOrderPaymentUseCase(PaymentMethodsModule module,
      BenefitRepository orderRepository, CreatedOrdersStore orderPaymentStore,
      PaymentInteractor paymentInteractor, BenefitsUseCase benefitsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodsUseCase(orderRepository, orderPaymentStore, paymentInteractor, benefitsUseCase));
  }

  @Override
  public OrderPaymentUseCase get() {
    // Providers are queried left to right on every call; the result is not kept.
    return provideOrderPaymentUseCase(module, interactorProvider.get(), sourceProvider.get(), routerProvider.get(), formatterProvider.get());
  }
}
