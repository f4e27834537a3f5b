/*
 * Supplies BaseDrawerScreen from ExpressFragmentRouterModule.getRouter. The module is held
 * directly, so the factory needs no Provider inputs.
 */
package app.di3;

import app.drawer.BaseDrawerScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<BaseDrawerScreen> {
  private final ExpressFragmentRouterModule module;

  public ConfigFactory(ExpressFragmentRouterModule module) {
    this.module = module;
  }

  public static ConfigFactory create(ExpressFragmentRouterModule module) {
    return new ConfigFactory(module);
  }

  public static BaseDrawerScreen provideBaseDrawerScreen(ExpressFragmentRouterModule instance) {
    // Throws NullPointerException if getRouter returns null.
    return Preconditions.checkNotNullFromProvides(instance.getRouter());
  }

  @Override
  public BaseDrawerScreen get() {
    // Each get() asks the module again; any reuse of one router instance rests on the module.
    return provideBaseDrawerScreen(module);
  }
}
