package app.di3;

import app.error.ReservationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ReservationApi from DataModule.provideExpressApi, built from the nm.z_2 instance
 * its provider returns.
 */
@SuppressWarnings("all")
public final class ApiServiceProvider implements Factory<ReservationApi> {
  private final DataModule module;

  private final Provider<nm.z_2> retrofitProvider;

  public ApiServiceProvider(DataModule module, Provider<nm.z_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceProvider create(DataModule module, Provider<nm.z_2> retrofitProvider) {
    return new ApiServiceProvider(module, retrofitProvider);
  }

  public static ReservationApi provideApiService(DataModule instance, nm.z_2 retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpressApi(retrofit));
  }

  @Override
  public ReservationApi get() {
    // The nm.z_2 provider is queried again on every call.
    return provideApiService(module, retrofitProvider.get());
  }
}
