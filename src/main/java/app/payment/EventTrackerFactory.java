/*
 * Dagger factory that assembles a GetFullEmissionUseCase from five providers: the card list use
 * case, the payment use case, the action dispatcher, the SdkStore and the auth data service. Each
 * get call asks every provider again and builds a new use case, without a null check.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventTrackerFactory implements Factory {
  public final Provider<GetListOfCardsWithOrderIdUseCase> cardListProvider;

  public final Provider<PaymentUseCase> paymentProvider;

  public final Provider<ActionDispatcher> dispatcherProvider;

  public final Provider<SdkStore> dataContractProvider;

  public final Provider<SdkAuthDataService> authDataProvider;

  public EventTrackerFactory(Provider<GetListOfCardsWithOrderIdUseCase> cardListProvider,
                             Provider<PaymentUseCase> paymentProvider, Provider<ActionDispatcher> dispatcherProvider,
                             Provider<SdkStore> dataContractProvider, Provider<SdkAuthDataService> authDataProvider) {
    this.cardListProvider = cardListProvider;
    this.paymentProvider = paymentProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dataContractProvider = dataContractProvider;
    this.authDataProvider = authDataProvider;
  }

  @Override
  public Object get() {
    // Arguments go in the order the GetFullEmissionUseCase constructor declares them.
    return new GetFullEmissionUseCase(cardListProvider.get(), paymentProvider.get(),
            dispatcherProvider.get(), dataContractProvider.get(),
            authDataProvider.get());
  }
}
