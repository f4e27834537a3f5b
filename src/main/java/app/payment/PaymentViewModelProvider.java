/*
 * Dagger factory that builds a new OrderViewModel on each get(). It passes the store, config,
 * action dispatcher, auth handler and screen contract in that order, one get() each.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentViewModelProvider implements Factory<OrderViewModel> {
  public final Provider<SdkStore> dataContractProvider;

  /**
   * Holds a Provider<SdkConfig> even though its name says view-model state; it is the second
   * constructor argument.
   */
  public final Provider<SdkConfig> viewModelStateProvider;

  public final Provider<ActionDispatcher> gatewayProvider;

  public final Provider<AuthHandler> authHandlerProvider;

  public final Provider<ScreenContract> cryptoProvider;

  /**
   * The config must come from a concrete ProviderFactory. The constructor arguments are kept in
   * the same order that OrderViewModel receives them.
   */
  public PaymentViewModelProvider(Provider<SdkStore> dataContractProvider, ProviderFactory viewModelStateProvider, Provider<ActionDispatcher> gatewayProvider, Provider<AuthHandler> authHandlerProvider, Provider<ScreenContract> cryptoProvider) {
    this.dataContractProvider = dataContractProvider;
    this.viewModelStateProvider = viewModelStateProvider;
    this.gatewayProvider = gatewayProvider;
    this.authHandlerProvider = authHandlerProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public final OrderViewModel get() {
    return
        new OrderViewModel(
            dataContractProvider.get(),
            viewModelStateProvider.get(),
            gatewayProvider.get(),
            authHandlerProvider.get(),
            cryptoProvider.get());
  }
}
