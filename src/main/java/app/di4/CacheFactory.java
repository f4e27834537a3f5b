/*
 * Dagger factory supplying the CashbackPushConfig that CashBackModule.getCashbackDependencies
 * returns, with no other inputs; each get() asks the module again.
 */
package app.di4;

import cashback3.CashbackPushConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<CashbackPushConfig> {
  private final CashBackModule module;

  public CacheFactory(CashBackModule module) {
    this.module = module;
  }

  public static CacheFactory create(CashBackModule module) {
    return new CacheFactory(module);
  }

  public static CashbackPushConfig provideCashbackPushConfig(CashBackModule module) {
    // Throws NullPointerException when the module returns null, so the config binding is never
    // null.
    return Preconditions.checkNotNullFromProvides(module.getCashbackDependencies());
  }

  @Override
  public CashbackPushConfig get() {
    return provideCashbackPushConfig(module);
  }
}
