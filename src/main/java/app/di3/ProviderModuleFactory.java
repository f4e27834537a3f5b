/*
 * Reads the NavigatorHolder from ExpressFragmentRouterModule, the module type ConfigFactory asks
 * for its router. When both factories receive the same module object, the holder and the router
 * come from it.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Supplies NavigatorHolder from ExpressFragmentRouterModule.getNavigatorHolder. ManagerFactory supplies the
 * same type from FragmentRouterModule.
 */
public final class ProviderModuleFactory implements Factory<NavigatorHolder> {
  private final ExpressFragmentRouterModule module;

  public ProviderModuleFactory(ExpressFragmentRouterModule module) {
    this.module = module;
  }

  public static ProviderModuleFactory create(ExpressFragmentRouterModule module) {
    return new ProviderModuleFactory(module);
  }

  public static NavigatorHolder provideExpressNavigatorHolder(ExpressFragmentRouterModule instance) {
    // Throws NullPointerException if getNavigatorHolder returns null.
    return Preconditions.checkNotNullFromProvides(instance.getNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    // Asks the module anew on each call.
    return provideExpressNavigatorHolder(module);
  }
}
