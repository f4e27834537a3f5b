/*
 * Dagger factory that builds a new FakeBankViewModel on each get call from four providers:
 * SdkConfig, SdkStore, the session id use case and an ActionDispatcher, in that order. The last
 * three arrive as raw Provider types, so their element types are only checked when get passes them
 * on.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionFactory implements Factory {
  public final Provider<SdkConfig> utilProvider;

  public final Provider<SdkStore> dataContractProvider;

  public final Provider<GetSessionIdUseCase> sessionProvider;

  public final Provider<ActionDispatcher> configProvider;

  public TransactionFactory(ProviderFactory providerFactory, Provider dataContractProvider,
                            Provider sessionProvider, Provider configProvider) {
    this.utilProvider = providerFactory;
    this.dataContractProvider = dataContractProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return new FakeBankViewModel(utilProvider.get(), dataContractProvider.get(),
            sessionProvider.get(), configProvider.get());
  }
}
