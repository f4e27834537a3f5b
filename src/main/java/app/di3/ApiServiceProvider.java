/*
 * Adapts a DataModule method into a Dagger Factory. The constructor or create stores the module
 * and the OkHttpClient provider, and get forwards the resolved client to the static
 * provideApiService.
 */
package app.di3;

import app.error.ReservationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ReservationApi from DataModule.provideExpressApi, built from the okhttp3.OkHttpClient instance
 * its provider returns.
 */
@SuppressWarnings("all")
public final class ApiServiceProvider implements Factory<ReservationApi> {
  private final DataModule module;

  private final Provider<okhttp3.OkHttpClient> retrofitProvider;

  public ApiServiceProvider(DataModule module, Provider<okhttp3.OkHttpClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceProvider create(DataModule module, Provider<okhttp3.OkHttpClient> retrofitProvider) {
    return new ApiServiceProvider(module, retrofitProvider);
  }

  /**
   * Callable without a factory instance when a client is already resolved. If provideExpressApi
   * returns null, checkNotNullFromProvides throws NullPointerException instead of passing null on
   * to dependents.
   */
  public static ReservationApi provideApiService(DataModule instance, okhttp3.OkHttpClient retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpressApi(retrofit));
  }

  @Override
  public ReservationApi get() {
    // The okhttp3.OkHttpClient provider is queried again on every call.
    return provideApiService(module, retrofitProvider.get());
  }
}
