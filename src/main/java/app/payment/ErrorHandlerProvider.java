package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorHandlerProvider implements Factory<ErrorHandler<Throwable>> {
  public final EmptyMarkerA emptyMarkerA;

  public ErrorHandlerProvider(EmptyMarkerA emptyMarkerA) {
    this.emptyMarkerA = emptyMarkerA;
  }

  /**
   * Every call builds a new ErrorMapper2 (the network error mapper). No instance is shared between callers.
   */
  @Override
  public final ErrorHandler<Throwable> get() {
    return
        (ErrorHandler<Throwable>) Preconditions.checkNotNullFromProvides(new ErrorMapper2());
  }
}
