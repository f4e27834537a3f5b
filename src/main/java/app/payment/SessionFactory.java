/*
 * Dagger factory that builds a new SPayUseCase on each get call from the repository and SdkStore
 * supplied by its two providers.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory {
  public final Provider<SPayRepository> dataProvider;

  public final Provider<SdkStore> contractProvider;

  public SessionFactory(Provider<SPayRepository> dataProvider, Provider<SdkStore> contractProvider) {
    this.dataProvider = dataProvider;
    this.contractProvider = contractProvider;
  }

  @Override
  public Object get() {
    return new SPayUseCase(dataProvider.get(), contractProvider.get());
  }
}
