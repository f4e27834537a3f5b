/*
 * Dagger factory that creates a GetSessionStatusUseCase from four providers: repository, screen
 * contract, action dispatcher and SDK store.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSessionStatusUseCaseFactory implements Factory {
   public final Provider<SPayRepository> repositoryProvider;
   public final Provider<ScreenContract> screenContractProvider;
   public final Provider<ActionDispatcher> actionDispatcherProvider;
   public final Provider<SdkStore> sdkStoreProvider;

   public GetSessionStatusUseCaseFactory(Provider<SPayRepository> repositoryProvider, Provider<ScreenContract> screenContractProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkStore> sdkStoreProvider) {
      this.repositoryProvider = repositoryProvider;
      this.screenContractProvider = screenContractProvider;
      this.actionDispatcherProvider = actionDispatcherProvider;
      this.sdkStoreProvider = sdkStoreProvider;
   }

   @Override
   public Object get() {
      // Each get asks every provider again and builds a new use case; the arguments follow the
      // order of the provider fields, so that order must match the use case constructor.
      return new GetSessionStatusUseCase(this.repositoryProvider.get(), this.screenContractProvider.get(), this.actionDispatcherProvider.get(), this.sdkStoreProvider.get());
   }
}
