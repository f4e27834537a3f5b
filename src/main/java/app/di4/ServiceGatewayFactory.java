package app.di4;

import app.cashback.headers.CashbackHeadersInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.ServiceGateway;
import sync.Sync;

/**
 * Supplies ServiceGateway from the headers interceptor and Sync through
 * NetworkModule.provideHttpClient.
 */
public final class ServiceGatewayFactory implements Factory<ServiceGateway> {
  private final NetworkModule module;

  private final Provider<CashbackHeadersInterceptor> userStoreProvider;

  private final Provider<Sync> syncProvider;

  /**
   * The interceptor provider comes first and the Sync provider second, matching
   * provideHttpClient's argument order.
   */
  public ServiceGatewayFactory(NetworkModule module,
      Provider<CashbackHeadersInterceptor> userStoreProvider, Provider<Sync> syncProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.syncProvider = syncProvider;
  }

  public static ServiceGatewayFactory create(NetworkModule module,
      Provider<CashbackHeadersInterceptor> userStoreProvider, Provider<Sync> syncProvider) {
    return new ServiceGatewayFactory(module, userStoreProvider, syncProvider);
  }

  public static ServiceGateway provideServiceGateway(NetworkModule module,
      CashbackHeadersInterceptor userStore, Sync sync) {
    // A null gateway from provideHttpClient throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClient(userStore, sync));
  }

  @Override
  public ServiceGateway get() {
    // Both inputs are resolved and the gateway is rebuilt on every get(); nothing is cached here.
    return provideServiceGateway(module, userStoreProvider.get(), syncProvider.get());
  }
}
