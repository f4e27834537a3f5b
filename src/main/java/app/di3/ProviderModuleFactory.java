package app.di3;

import id.Factory;
import id.Preconditions;
import wp.e_2;

/**
 * Supplies e_2 from ExpressFragmentRouterModule.getNavigatorHolder. ManagerFactory supplies the
 * same type from FragmentRouterModule.
 */
public final class ProviderModuleFactory implements Factory<e_2> {
  private final ExpressFragmentRouterModule module;

  public ProviderModuleFactory(ExpressFragmentRouterModule module) {
    this.module = module;
  }

  public static ProviderModuleFactory create(ExpressFragmentRouterModule module) {
    return new ProviderModuleFactory(module);
  }

  public static e_2 provideProvider(ExpressFragmentRouterModule instance) {
    return Preconditions.f(instance.getNavigatorHolder());
  }

  @Override
  public e_2 get() {
    // The module is asked again per call; nothing is cached.
    return provideProvider(module);
  }
}
