/*
 * Dagger factory that builds a new OrderScreenInteractor on each get(). It pulls one object from
 * each of five injected providers and passes them in constructor order: the cards-with-order-id
 * use case, the payment use case, the SPay use case, the SdkStore and the ScreenContract. Whether
 * those dependencies are shared between interactors depends on how each provider was wrapped where
 * this factory is constructed.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthFlowProvider implements Factory<OrderScreenInteractor> {
  /**
   * Supplies the GetListOfCardsWithOrderIdUseCase, which is the interactor's first constructor
   * argument.
   */
  public final Provider<GetListOfCardsWithOrderIdUseCase> authRepositoryProvider;

  public final Provider<PaymentUseCase> cardRepositoryProvider;

  public final Provider<SPayUseCase> authUseCaseProvider;

  public final Provider<SdkStore> dataContractProvider;

  public final Provider<ScreenContract> storageProvider;

  public AuthFlowProvider(Provider<GetListOfCardsWithOrderIdUseCase> authRepositoryProvider, Provider<PaymentUseCase> cardRepositoryProvider, Provider<SPayUseCase> authUseCaseProvider, Provider<SdkStore> dataContractProvider, Provider<ScreenContract> storageProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.dataContractProvider = dataContractProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final OrderScreenInteractor get() {
    // Calls get() on all five providers each time, so a provider that is not scoped yields a fresh
    // dependency for every interactor.
    return
        new OrderScreenInteractor(
            authRepositoryProvider.get(),
            cardRepositoryProvider.get(),
            authUseCaseProvider.get(),
            dataContractProvider.get(),
            storageProvider.get());
  }
}
