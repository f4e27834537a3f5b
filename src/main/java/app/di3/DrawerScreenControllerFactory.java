package app.di3;

import app.drawer.DrawerScreenController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DrawerScreenController from FragmentRouterModule.getRouter. BaseDrawerScreenFactory reads
 * getRouter from ExpressFragmentRouterModule instead.
 */
public final class DrawerScreenControllerFactory implements Factory<DrawerScreenController> {
  private final FragmentRouterModule module;

  public DrawerScreenControllerFactory(FragmentRouterModule module) {
    this.module = module;
  }

  public static DrawerScreenControllerFactory create(FragmentRouterModule module) {
    return new DrawerScreenControllerFactory(module);
  }

  public static DrawerScreenController provideDrawerScreenController(FragmentRouterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRouter());
  }

  @Override
  public DrawerScreenController get() {
    // The module is asked again per call.
    return provideDrawerScreenController(module);
  }
}
