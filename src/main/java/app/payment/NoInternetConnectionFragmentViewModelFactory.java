/*
 * Dagger factory for NoInternetConnectionFragmentViewModel: each get pulls the SDK config, store,
 * action dispatcher and screen contract from their providers and builds a new view model.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NoInternetConnectionFragmentViewModelFactory implements Factory {
   public final Provider<SdkConfig> sdkConfigProvider;
   public final Provider<SdkStore> sdkStoreProvider;
   public final Provider<ActionDispatcher> actionDispatcherProvider;
   public final Provider<ScreenContract> screenContractProvider;

   /**
    * The parameters are raw Provider types, so the element types are unchecked when the fields are
    * assigned.
    */
   public NoInternetConnectionFragmentViewModelFactory(ProviderFactory sdkConfigProvider, Provider sdkStoreProvider, Provider actionDispatcherProvider, Provider screenContractProvider) {
      this.sdkConfigProvider = sdkConfigProvider;
      this.sdkStoreProvider = sdkStoreProvider;
      this.actionDispatcherProvider = actionDispatcherProvider;
      this.screenContractProvider = screenContractProvider;
   }

   @Override
   public Object get() {
      SdkConfig sdkConfig = this.sdkConfigProvider.get();
      SdkStore sdkStore = this.sdkStoreProvider.get();
      ActionDispatcher actionDispatcher = this.actionDispatcherProvider.get();
      ScreenContract screenContract = this.screenContractProvider.get();
      // The config is fetched first but passed last, after the store, dispatcher and screen
      // contract.
      return new NoInternetConnectionFragmentViewModel(sdkStore, actionDispatcher, screenContract, sdkConfig);
   }
}
