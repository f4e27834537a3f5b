/*
 * Dagger factory that builds a new GetSessionIdUseCase on each get, passing it the SdkStore taken
 * from its provider.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetSessionIdUseCaseFactory implements Factory {
   public final Provider<SdkStore> provider;

   public GetSessionIdUseCaseFactory(Provider<SdkStore> provider) {
      this.provider = provider;
   }

   @Override
   public Object get() {
      return new GetSessionIdUseCase(this.provider.get());
   }
}
