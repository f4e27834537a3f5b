package app.di3;

import app.drawer.BaseDrawerScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BaseDrawerScreen from ExpressFragmentRouterModule.getRouter. DrawerScreenControllerFactory uses the
 * other router module.
 */
public final class BaseDrawerScreenFactory implements Factory<BaseDrawerScreen> {
  private final ExpressFragmentRouterModule module;

  public BaseDrawerScreenFactory(ExpressFragmentRouterModule module) {
    this.module = module;
  }

  public static BaseDrawerScreenFactory create(ExpressFragmentRouterModule module) {
    return new BaseDrawerScreenFactory(module);
  }

  public static BaseDrawerScreen provideBaseDrawerScreen(ExpressFragmentRouterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRouter());
  }

  @Override
  public BaseDrawerScreen get() {
    // The module is asked again per call.
    return provideBaseDrawerScreen(module);
  }
}
