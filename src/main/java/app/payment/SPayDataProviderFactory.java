/*
 * Dagger factory that wraps the provided SdkStore in a new IpAddressUseCase on each get call and
 * returns it after the provides null check.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SPayDataProviderFactory implements Factory {
  public final PresenterModule module;

  public final Provider<SdkStore> dataContractProvider;

  public SPayDataProviderFactory(PresenterModule presenterModule,
                                 Provider<SdkStore> dataContractProvider) {
    this.module = presenterModule;
    this.dataContractProvider = dataContractProvider;
  }

  @Override
  public Object get() {
    SdkStore sPayDataContract = dataContractProvider.get();
    return Preconditions.checkNotNullFromProvides(new IpAddressUseCase(sPayDataContract));
  }
}
