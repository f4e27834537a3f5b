/*
 * Dagger factory that builds a new SPayRepositoryImpl on each get(). It uses the payment API,
 * store, navigator, network error handler and API error handler, and null-checks the result. The
 * network handler comes from ErrorHandlerProvider, whose get() makes a new ErrorMapper2, so each
 * repository receives its own mapper.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import spay.sdk.data.dto.response.SPayErrorDto;

public final class SPayRepositoryProvider implements Factory<SPayRepository> {
  public final PresenterModule dataSourceProvider;

  public final Provider<PaymentApi> dataSourceHolderProvider;

  public final Provider<SdkStore> dataContractProvider;

  public final Provider<Navigator> metricUtilProvider;

  public final Provider<ErrorHandler<Throwable>> networkErrorHandlerProvider;

  public final Provider<ErrorHandler<SPayErrorDto>> apiResponseErrorHandlerProvider;

  /**
   * Accepts concrete factory types for the API service and both error handlers and stores them as
   * plain providers.
   */
  public SPayRepositoryProvider(PresenterModule dataSourceProvider, ApiServiceFactory dataSourceHolderProvider, Provider<SdkStore> dataContractProvider, Provider<Navigator> metricUtilProvider, ErrorHandlerProvider networkErrorHandlerProvider, ApiErrorHandler apiResponseErrorHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dataSourceHolderProvider = dataSourceHolderProvider;
    this.dataContractProvider = dataContractProvider;
    this.metricUtilProvider = metricUtilProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.apiResponseErrorHandlerProvider = apiResponseErrorHandlerProvider;
  }

  @Override
  public final SPayRepository get() {
    // The argument order must match the SPayRepositoryImpl constructor. Each provider is asked
    // once per repository.
    return
        (SPayRepository) Preconditions.checkNotNullFromProvides(
            new SPayRepositoryImpl(
                dataSourceHolderProvider.get(),
                dataContractProvider.get(),
                metricUtilProvider.get(),
                networkErrorHandlerProvider.get(),
                apiResponseErrorHandlerProvider.get()));
  }
}
