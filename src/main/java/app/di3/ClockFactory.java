package app.di3;

import an.Clock;
import id.d_2;
import id.i_2;

public final class ClockFactory implements d_2<Clock> {
  private final NetworkModule module;

  public ClockFactory(NetworkModule module) {
    this.module = module;
  }

  public static ClockFactory create(NetworkModule module) {
    return new ClockFactory(module);
  }

  /**
   * A Clock is what createLoggingInterceptor returns; it is the first argument of
   * createHttpClient.
   */
  public static Clock provideClock(NetworkModule module) {
    return i_2.f(module.createLoggingInterceptor());
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }
}
