/*
 * Dagger factory that, on each get call, takes the SdkConfig from its provider and wraps it in a
 * new DynatraceInitializer, passed through the provides null check.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DynatraceHelperFactory implements Factory {
  public final EmptyMarkerA module;

  public final Provider<SdkConfig> utilProvider;

  public DynatraceHelperFactory(EmptyMarkerA emptyMarkerA, ProviderFactory utilProvider) {
    this.module = emptyMarkerA;
    this.utilProvider = utilProvider;
  }

  @Override
  public Object get() {
    SdkConfig dynatraceUtil = utilProvider.get();
    return Preconditions.checkNotNullFromProvides(new DynatraceInitializer(dynatraceUtil));
  }
}
