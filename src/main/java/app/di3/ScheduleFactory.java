/*
 * Supplies DrawerScreenController from FragmentRouterModule.getRouter. ManagerFactory reads the
 * NavigatorHolder from the same module type.
 */
package app.di3;

import app.drawer.DrawerScreenController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleFactory implements Factory<DrawerScreenController> {
  private final FragmentRouterModule module;

  public ScheduleFactory(FragmentRouterModule module) {
    this.module = module;
  }

  public static ScheduleFactory create(FragmentRouterModule module) {
    return new ScheduleFactory(module);
  }

  public static DrawerScreenController provideDrawerScreenController(FragmentRouterModule instance) {
    // Throws NullPointerException if getRouter returns null.
    return Preconditions.checkNotNullFromProvides(instance.getRouter());
  }

  @Override
  public DrawerScreenController get() {
    // Asks the module on each call; no controller is kept here.
    return provideDrawerScreenController(module);
  }
}
