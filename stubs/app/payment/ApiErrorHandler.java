// Stand-in for the SberPay SDK's app.payment.ApiErrorHandler (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import spay.sdk.data.dto.response.SPayErrorDto;

public final class ApiErrorHandler implements Factory<ErrorHandler<SPayErrorDto>> {
  public final EmptyMarkerA emptyMarkerA;

  public ApiErrorHandler(EmptyMarkerA emptyMarkerA) {
    this.emptyMarkerA = emptyMarkerA;
  }

  /**
   * Dagger factory of the error-body mapper; every call builds a new ErrorMapper.
   */
  @Override
  public final ErrorHandler<SPayErrorDto> get() {
    return
        (ErrorHandler<SPayErrorDto>) Preconditions.checkNotNullFromProvides(new ErrorMapper());
  }
}
