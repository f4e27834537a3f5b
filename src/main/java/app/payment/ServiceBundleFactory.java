/*
 * Dagger factory that builds a ServiceBundle from six providers: SdkConfig, SdkStore,
 * ScreenContract, ActionDispatcher, FeatureHandlers and AnalyticsTracker. Each get call asks every
 * provider again and passes the results in that order. The constructor accepts raw Provider types,
 * so a provider of the wrong type only fails, with a ClassCastException, when get hands its value
 * to ServiceBundle.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.AnalyticsTracker;

public final class ServiceBundleFactory implements Factory {
  public final Provider<SdkConfig> utilProvider;

  public final Provider<SdkStore> dataContractProvider;

  public final Provider<ScreenContract> configProvider;

  public final Provider<ActionDispatcher> networkProvider;

  public final Provider<FeatureHandlers> storageProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public ServiceBundleFactory(ProviderFactory providerFactory,
                              Provider dataContractProvider, Provider configProvider,
                              Provider networkProvider,
                              Provider storageProvider,
                              Provider analyticsProvider) {
    // The ProviderFactory argument serves as the SdkConfig provider.
    this.utilProvider = providerFactory;
    this.dataContractProvider = dataContractProvider;
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    return new ServiceBundle(utilProvider.get(), dataContractProvider.get(),
            configProvider.get(), networkProvider.get(), storageProvider.get(), analyticsProvider.get());
  }
}
