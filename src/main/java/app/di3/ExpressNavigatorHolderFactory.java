package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Supplies NavigatorHolder from ExpressFragmentRouterModule.getNavigatorHolder. NavigatorHolderFactory supplies the
 * same type from FragmentRouterModule.
 */
public final class ExpressNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final ExpressFragmentRouterModule module;

  public ExpressNavigatorHolderFactory(ExpressFragmentRouterModule module) {
    this.module = module;
  }

  public static ExpressNavigatorHolderFactory create(ExpressFragmentRouterModule module) {
    return new ExpressNavigatorHolderFactory(module);
  }

  public static NavigatorHolder provideExpressNavigatorHolder(ExpressFragmentRouterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    // The module is asked again per call; nothing is cached.
    return provideExpressNavigatorHolder(module);
  }
}
