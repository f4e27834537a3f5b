/*
 * Returns FragmentRouterModule.getNavigatorHolder after a null check. ProviderModuleFactory
 * returns the same type from ExpressFragmentRouterModule.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Supplies NavigatorHolder from FragmentRouterModule.getCicerone. The module is its only input.
 */
public final class ManagerFactory implements Factory<NavigatorHolder> {
  private final FragmentRouterModule module;

  public ManagerFactory(FragmentRouterModule module) {
    this.module = module;
  }

  public static ManagerFactory create(FragmentRouterModule module) {
    return new ManagerFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder(FragmentRouterModule instance) {
    // Throws NullPointerException if getNavigatorHolder returns null.
    return Preconditions.checkNotNullFromProvides(instance.getNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    // Asks the module on every call; nothing is stored here.
    return provideNavigatorHolder(module);
  }
}
