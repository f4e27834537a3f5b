package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Supplies NavigatorHolder from FragmentRouterModule.getCicerone. The module is its only input.
 */
public final class NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final FragmentRouterModule module;

  public NavigatorHolderFactory(FragmentRouterModule module) {
    this.module = module;
  }

  public static NavigatorHolderFactory create(FragmentRouterModule module) {
    return new NavigatorHolderFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder(FragmentRouterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    // The module is asked again on each call; nothing is stored.
    return provideNavigatorHolder(module);
  }
}
