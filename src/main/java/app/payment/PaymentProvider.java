/*
 * Dagger factory that builds a new PaymentModel on each get() from an SdkConfig, an SdkStore and a
 * ScreenContract taken from the injected providers.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import spay.sdk.domain.model.PaymentModel;

public final class PaymentProvider implements Factory<PaymentModel> {
  public final Provider<SdkConfig> featuresProvider;

  public final Provider<SdkStore> dataContractProvider;

  public final Provider<ScreenContract> viewModelStateProvider;

  /**
   * Takes a concrete ProviderFactory for the config and stores it as a Provider<SdkConfig>, so the
   * config comes from whatever that factory produces.
   */
  public PaymentProvider(ProviderFactory featuresProvider, Provider<SdkStore> dataContractProvider, Provider<ScreenContract> viewModelStateProvider) {
    this.featuresProvider = featuresProvider;
    this.dataContractProvider = dataContractProvider;
    this.viewModelStateProvider = viewModelStateProvider;
  }

  @Override
  public final PaymentModel get() {
    return
        new PaymentModel(
            featuresProvider.get(),
            dataContractProvider.get(),
            viewModelStateProvider.get());
  }
}
