/*
 * Dagger factory for the Navigator binding; each get() wraps the current SdkStore in a new
 * SdkConfig.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MetricUtilProvider implements Factory<Navigator> {
  public final ScheduleStationDao_Impl module;

  public final Provider<SdkStore> dataContractProvider;

  public MetricUtilProvider(ScheduleStationDao_Impl module, Provider<SdkStore> dataContractProvider) {
    this.module = module;
    this.dataContractProvider = dataContractProvider;
  }

  @Override
  public final Navigator get() {
    // SdkConfig is returned as the Navigator, and checkNotNullFromProvides throws if the
    // construction yields null.
    return
        (Navigator) Preconditions.checkNotNullFromProvides(
            new SdkConfig(dataContractProvider.get()));
  }
}
