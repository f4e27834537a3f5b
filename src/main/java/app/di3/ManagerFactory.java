package app.di3;

import id.Factory;
import id.Preconditions;
import wp.e_2;

/**
 * Supplies e_2 from FragmentRouterModule.getCicerone. The module is its only input.
 */
public final class ManagerFactory implements Factory<e_2> {
  private final FragmentRouterModule module;

  public ManagerFactory(FragmentRouterModule module) {
    this.module = module;
  }

  public static ManagerFactory create(FragmentRouterModule module) {
    return new ManagerFactory(module);
  }

  public static e_2 provideManager(FragmentRouterModule instance) {
    return Preconditions.f(instance.getCicerone());
  }

  @Override
  public e_2 get() {
    // The module is asked again on each call; nothing is stored.
    return provideManager(module);
  }
}
